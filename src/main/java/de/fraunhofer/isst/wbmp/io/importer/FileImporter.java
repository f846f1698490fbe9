package de.fraunhofer.isst.wbmp.io.importer;

/**
 * Base of the importers that read a document from a file.
 */
public abstract class FileImporter implements Importer {

	/**
	 * the name of the file to be imported
	 */
	private final String filename;

	/**
	 * Initialize the importer
	 * 
	 * @param filename
	 *            the filename to be imported. Must not be null.
	 */
	public FileImporter(final String filename) {
		if (filename == null) {
			throw new NullPointerException("The filename must not be null.");
		}
		this.filename = filename;
	}

	/**
	 * @return the filename to be imported
	 */
	public final String getFilename() {
		return this.filename;
	}
}
