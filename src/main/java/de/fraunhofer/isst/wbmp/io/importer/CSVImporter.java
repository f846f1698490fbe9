package de.fraunhofer.isst.wbmp.io.importer;

import com.csvreader.CsvReader;

import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.Entity;
import de.fraunhofer.isst.wbmp.model.Factory;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Importer imports .csv files
 */
public class CSVImporter extends FileImporter {

	/**
	 * the delimiter used in the csv file
	 */
	private char delimiter;

	/**
	 * Initialize the importer
	 * 
	 * @param filename
	 *            the filename to be imported
	 * @param delimiter
	 *            the value that delimits the columns
	 */
	public CSVImporter(final String filename, final char delimiter) {
		super(filename);
		this.delimiter = delimiter;
	}

	@Override
	public final Document doImport() {
		/*
		 * there will be only one document with this importer
		 */
		Document document = new Document(new Factory());

		/*
		 * check filename
		 */
		assert !this.getFilename().equals("");

		/*
		 * import here
		 */
		int counter = 0;
		BufferedReader br = null;
		CsvReader reader = null;
		try {

			// The file is read as UTF-8 whatever the platform default encoding is.
			br = new BufferedReader(new InputStreamReader(
			    new FileInputStream(getFilename()), "UTF-8"));
			reader = new CsvReader(br, this.delimiter);

			int lineIndex = 0;
			int textID = 0;
			float weight;
			String contentValue;
			String name;
			String textName;
			Entity entity;
			// Each record becomes one entity holding one text. lineIndex counts records from 0,
			// and the warnings use that count.
			while (reader.readRecord()) {
				/*
				 * each entity should have a weight
				 */
				/*
				 * check context and fill up
				 */
				if (reader.getColumnCount() < 3) {
					// IllegalStateException is unchecked and is not caught by the IOException
					// handler, so a short record stops the whole import.
					throw new IllegalStateException(
					    "The selected file: " + getFilename()
					        + " has an invalid number of columns. 3 columns "
					        + "are mandatory, where the first one "
					        + "contains the name of the Text, the second "
					        + "the score (valid float value), and the third"
					        + " and all followoing collumns the text value.");

				}
				/*
				 * first contains the textname
				 */
				textName = reader.getValues()[0].trim();
				if (textName.isEmpty()) {
					System.err.println("The name for the text in line: "
					    + lineIndex + " is empty "
					    + " The name will be set to ''default''.");
					textName = "default";
				}
				/*
				 * second the score
				 */
				try {
					// An unparsable score is logged and replaced by 1.0 instead of aborting the
					// import.
					weight = Float.parseFloat(reader.getValues()[1].trim());
				} catch (NumberFormatException e) {
					System.err.println("The score for the text in line: "
					    + lineIndex + " has an invalid format. "
					    + "A valid float value is expected. It will be set "
					    + "to ''1.0''.");
					weight = 1.0f;
				}

				/*
				 * the remaining are the content text values
				 */
				StringBuffer strBuffer = new StringBuffer();
				// Columns from the third onward are trimmed and joined with a blank, e.g.
				// "foo ", " bar" gives "foo bar"; blank columns add nothing.
				for (int i = 2; i < reader.getColumnCount(); i++) {
					if (!reader.getValues()[i].trim().isEmpty()) {
						if (strBuffer.length() > 0) {
							strBuffer.append(' ');
						}
						strBuffer.append(reader.getValues()[i].trim());
					}
					
				}
				contentValue = strBuffer.toString();
				
				
				// The entity name is the raw first column, untrimmed and without the "default"
				// fallback that textName gets.
				name = reader.getValues()[0];
				// The regex removes the first dot and the letters after it, e.g. "data.csv" gives
				// "data", then the record counter is appended: "data0", "data1" and so on.
				entity = document.createEntity(
				    getFilename().split("\\.[a-zA-Z]*")[0] + counter++,
				    name);
				// Text ids are the record positions as strings, "0", "1", "2" and so on.
				entity.createText(textID++ + "", textName, weight,
				    contentValue, "", "");

				lineIndex++;
			}
			br.close();
			reader.close();
				return document;
		} catch (IOException e1) {
			e1.printStackTrace();
			// An I/O failure yields null, not a partly filled document.
			return null;
		} finally {
			try {
				br.close();
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}

	}
}
