package de.fraunhofer.isst.wbmp.database;

/**
 * Declares no fields or methods, so an instance holds no state.
 */
public class Database {
}
