package de.fraunhofer.isst.wbmp.io.importer;

import de.fraunhofer.isst.wbmp.model.Document;

/**
 * 
 * Interface, which contains the import method.
 *
 */
public interface Importer {
	
	/**
	 * Imports a document and returns a document-object.
	 * 
	 * @return the imported document as a document-object.
	 *  
	 * @throws ImportException Thrown if something went wrong during import.
	 */
	public Document doImport() throws ImportException;

}
