/*
 * Command-line entry point that imports a base document and a matching document from XML, checking
 * both against a schema path relative to the working directory. It runs them through a stop-word
 * pipeline and prints the matching result. The arguments are checked one at a time, so a missing
 * second argument is only reported after the first import has run.
 */
package de.fraunhofer.isst.wbmp.tool;

import de.fraunhofer.isst.wbmp.io.importer.XMLImporter;
import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.pipeline.Pipeline;
import de.fraunhofer.isst.wbmp.pipeline.filter.DocumentAllWordsFilter;
import de.fraunhofer.isst.wbmp.pipeline.filter.StopWordFilter;
import de.fraunhofer.isst.wbmp.reporting.ConsoleReporter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class RunChain {

	/**
	 * Not allowed.
	 */
	private RunChain() { }

	/**
	 * Runs the pipeline from the command line.
	 * 
	 * @param args 1. parameter: path of the base document
	 * 				2. parameter: path of the matching document
	 */
	public static void main(String[] args) {
		Document baseDocument = null;
		Document matchingDocument = null;
		String xsd = "doc" + File.separator + "xml-format" + File.separator + "input_schema_gen.xsd";
		if( args == null || args.length ==0 ){
			throw new IllegalArgumentException("No parameter set.");
		}
		
		if(args[0] == null || args[0].isEmpty() ){
			throw new IllegalArgumentException("First string paramenter is empty or null.");
		}
		
		try {
			// A missing schema or input file is printed and leaves the document null; the null
			// check further down then ends the run with an exception.
			baseDocument = new XMLImporter(args[0], new FileInputStream(xsd)).doImport();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
			
		if(args.length < 2 || args[1] == null || args[1].isEmpty() ){
			throw new IllegalArgumentException("Second string parameter is empty or null.");
		}
		
		try {
			matchingDocument = new XMLImporter(args[1], new FileInputStream(xsd)).doImport();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
			
		// only run the pipeline if both imports were successful
		if( baseDocument != null && matchingDocument != null)
		{
			try {
				Pipeline pipe= new Pipeline(new DocumentAllWordsFilter(new StopWordFilter()));
				Tool tool=new Tool(baseDocument, matchingDocument,pipe);
				
				// The Tool runs the pipeline on both documents, then matches them with its default
				// score and origin weights.
				ConsoleReporter.printResultToConsole(tool.execute());
			}
			catch (IOException ioe) {
				ioe.printStackTrace();
			}
			
		}
		else{
			// Reached when either import left its document null.
			throw new IllegalArgumentException("Input path is invalid. Please ensure that both path a correct and complete.");
		}
	}
}
