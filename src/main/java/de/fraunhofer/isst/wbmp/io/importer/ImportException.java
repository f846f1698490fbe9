package de.fraunhofer.isst.wbmp.io.importer;

/**
 * Exception if something went wrong during import.
 *
 */
public class ImportException extends Exception {

	/**
	 * Fixed so serialized instances stay compatible across recompiles.
	 */
	private static final long serialVersionUID = -6440356342655624945L;
	
	/**
	 * 
	 * @see Exception#Exception(String)
	 */
	public ImportException(String message){
		
		super(message);
	}

}
