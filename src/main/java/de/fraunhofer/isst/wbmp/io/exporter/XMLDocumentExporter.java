package de.fraunhofer.isst.wbmp.io.exporter;

import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.Entity;
import de.fraunhofer.isst.wbmp.model.Sentence;
import de.fraunhofer.isst.wbmp.model.Text;
import de.fraunhofer.isst.wbmp.model.Word;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Exports a given document to an xml file
 */
public class XMLDocumentExporter {

	/**
	 * sample document id
	 */
	private String sampleDocumentID = "sampleDocumentID_001";

	/**
	 * sample document name
	 */
	private String sampleDocumentName = "sampleDocumentName_001";

	/**
	 * sample element id
	 */
	private String sampleElementIDString = "sampleElementID_";

	/**
	 * sample element id counter
	 */
	private int sampleElementID = 0;

	/**
	 * sample element name
	 */
	private String sampleElementNameString = "sampleElementName_";

	/**
	 * sample element name counter...
	 */
	private int sampleElementName = 0;

	/**
	 * sample text id
	 */
	private String sampleTextIDString = "sampleTextID_";

	/**
	 * sample text id count
	 */
	private int sampleTextID = 0;

	/**
	 * sample text name
	 */
	private String sampleTextNameString = "sampleTextName_";

	/**
	 * sample text name count
	 */
	private int sampleTextName = 0;

	/**
	 * buffer for string to be written to file
	 */
	private StringBuffer stringBuffer = new StringBuffer();

	/**
	 * standard prefix for base indentation level
	 */
	private String standardPrefix = "   ";

	/**
	 * export the document instance to xml
	 * 
	 * @param doc
	 *            the document to be exported
	 * @param filename
	 *            the filename the export is to be saved under
	 * 
	 * @return true in case of success, false else
	 */
	public final boolean export(final Document doc, final String filename) {
		// Null input is reported as false before anything is appended to the buffer or any file is
		// created.
		if (doc == null || filename == null) {
			return false;
		}

		PrintStream writer = null;
		// The whole XML text is built in memory first, so the output file is opened only after
		// building succeeds.
		saveDocument(doc);
		try {
			// The output is written as UTF-8 to match the encoding named in the XML declaration;
			// autoflush is enabled on the stream.
			writer = new PrintStream(new FileOutputStream(filename), true,
			    "UTF-8");
			writer.print(stringBuffer.toString());
		} catch (FileNotFoundException e) {
			return false;
		} catch (UnsupportedEncodingException e) {
			return false;
		} finally {
			if (writer != null) {
				writer.close();
			}
		}
		// PrintStream keeps write errors to itself; checkError reports them.
		return !writer.checkError();
	}

	/**
	 * @param doc
	 *            document to be exported
	 */
	private void saveDocument(final Document doc) {
		String docID;
		String docName;
		// A null or empty id or name falls back to a fixed sample value, so the id and name
		// attributes are always present. The buffer starts empty for every export.
		stringBuffer.setLength(0);
		if (doc.getId() == null || doc.getId().equals("")) {
			docID = this.sampleDocumentID;
		} else {
			docID = doc.getId();
		}
		if (doc.getName() == null || doc.getName().equals("")) {
			docName = this.sampleDocumentName;
		} else {
			docName = doc.getName();
		}

		/*
		 * write xml version and encoding
		 * write document tag
		 * write schema file
		 */
		stringBuffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		stringBuffer.append("<Document id=\"" + getEscapedText(docID) + "\" name=\""
		    + getEscapedText(docName) + "\"");
		// The schema location names input_schema_gen.xsd, the same schema file that
		// XMLImporter.main loads beside its sample input.
		stringBuffer
		    .append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
		        + "xsi:noNamespaceSchemaLocation=\"input_schema_gen.xsd\">\n");

		List<Entity> entities = doc.getEntities();

		for (Entity entity : entities) {
			saveEntity(entity);
		}
		stringBuffer.append("</Document>");
	}

	/**
	 * @param entity
	 *            entity to be written to xml file
	 */
	private void saveEntity(final Entity entity) {
		String elementID;
		String elementName;
		// Missing entity ids are numbered from a counter kept per exporter, e.g.
		// "sampleElementID_0", then "sampleElementID_1"; an entity that has its own id does not
		// advance the counter.
		if (entity.getId() == null || entity.getId().equals("")) {
			elementID = this.sampleElementIDString + this.sampleElementID;
			this.sampleElementID++;
		} else {
			elementID = entity.getId();
		}
		if (entity.getName() == null || entity.getName().equals("")) {
			elementName = this.sampleElementNameString
			    + this.sampleElementName;
			this.sampleElementName++;
		} else {
			elementName = entity.getName();
		}

		// Indentation grows by one standardPrefix per level: Element 3 spaces, ParsedText 6,
		// Sentence 9, Word 12.
		stringBuffer.append(this.standardPrefix + "<Element id=\""
		    + getEscapedText(elementID) + "\" name=\"" + getEscapedText(elementName) + "\">\n");
		List<Text> texts = entity.getTexts();

		for (Text text : texts) {
			saveText(text);
		}

		stringBuffer.append(this.standardPrefix + "</Element>\n");
	}

	/**
	 * @param text
	 *            the text instance to be saved as xml
	 */
	private void saveText(final Text text) {
		String textID;
		String textName;
		// Text ids and names use their own counters, separate from the entity counters, so the
		// first unnamed text is "sampleTextName_0" even after unnamed entities.
		if (text.getId() == null || text.getId().equals("")) {
			textID = this.sampleTextIDString + this.sampleTextID;
			this.sampleTextID++;
		} else {
			textID = text.getId();
		}
		if (text.getName() == null || text.getName().equals("")) {
			textName = this.sampleTextNameString + this.sampleTextName;
			this.sampleTextName++;
		} else {
			textName = text.getName();
		}

		String prefix = this.standardPrefix + this.standardPrefix;
		stringBuffer.append(prefix + "<ParsedText id=\"" + getEscapedText(textID)
		    + "\" name=\"" + getEscapedText(textName) + "\" weight=\""
		    + text.getWeight() + "\">\n");
		List<Sentence> sentences = text.getSentenceList();

		for (Sentence sentence : sentences) {
			saveSentence(sentence);
		}
		stringBuffer.append(prefix + "</ParsedText>\n");
	}

	/**
	 * @param sentence
	 *            sentence instance to be exported
	 */
	private void saveSentence(final Sentence sentence) {

		String prefix = this.standardPrefix + this.standardPrefix
		    + this.standardPrefix;
		String prefix2 = prefix + this.standardPrefix;
		// The sentence text sits inside a double-quoted attribute, so it must be escaped; a raw
		// quote would end the attribute early.
		stringBuffer.append(prefix + "<Sentence value=\""
		    + this.getEscapedText(sentence.getOriginalSentence())
		    + "\">\n");

		List<Word> words = sentence.getWords();
		for (Word word : words) {
			stringBuffer
			    .append(prefix2 + "<Word>"
			        + this.getEscapedText(word.getTextValue())
			        + "</Word>\n");
		}
		stringBuffer.append(prefix + "</Sentence>\n");
	}

	/**
	 * @param textValue
	 *            the text value to be escaped
	 * @return the escaped text
	 */
	static String getEscapedText(final String textValue) {
		// A null textValue is written as "null", as string concatenation writes it.
		String escapedText;
		// The ampersand must be replaced first; otherwise the "&" in "&lt;" would become
		// "&amp;lt;", e.g. "<" would come out as "&amp;lt;".
		escapedText = String.valueOf(textValue).replaceAll("&", "&amp;");
		escapedText = escapedText.replaceAll("\"", "&quot;");
		escapedText = escapedText.replaceAll("<", "&lt;");
		escapedText = escapedText.replaceAll(">", "&gt;");
		return escapedText;
	}

}
