package de.fraunhofer.isst.wbmp.matching;

/**
 * Contains no test methods.
 */
public class MatcherTests
{
}
