/*
 * Kinds of word extension; Factory matches an existing extension by kind.
 */
package de.fraunhofer.isst.wbmp.model;

public enum ExtensionKind {

	COOCCURRENCE, SYNONYME, TAXONOMYPREDECESSOR, CORRECTION, BASEFORM, UNKNOWN;
}
