package de.fraunhofer.isst.wbmp.io.importer;

import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.Entity;
import de.fraunhofer.isst.wbmp.model.Sentence;
import de.fraunhofer.isst.wbmp.model.Text;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX parser event handler
 */
public class DocumentSerializationHandler extends DefaultHandler {

	/**
	 * xml tag for document
	 */
	private static final String DOCUMENT = "Document";

	/**
	 * xml tag for id
	 */
	private static final String ID = "id";

	/**
	 * xml tag for name
	 */
	private static final String NAME = "name";

	/**
	 * xml tag for entity / element
	 */
	private static final String ELEMENT = "Element";

	/**
	 * xml tag for text
	 */
	private static final String TEXT = "Text";

	/**
	 * xml tag for parsed text
	 */
	private static final String PARSEDTEXT = "ParsedText";

	/**
	 * xml tag for text weight
	 */
	private static final String WEIGHT = "weight";

	/**
	 * xml tag for content sentences
	 */
	private static final String SENTENCE = "Sentence";

	/**
	 * xml tag for sentence original text value
	 */
	private static final String VALUE = "value";

	/**
	 * xml tag for a word of a sentence
	 */
	private static final String WORD = "Word";

	/**
	 * the document under construction
	 */
	private Document doc = null;

	/**
	 * the tag containing the current element text
	 */
	private String actualElement = "";

	/**
	 * the current text within the model
	 */
	private Text text = null;

	/**
	 * the current sentence of the current text
	 */
	private Sentence sentence = null;

	/**
	 * the content of the current word
	 */
	private StringBuffer word = null;

	/**
	 * the content of the current plain text
	 */
	private StringBuffer textContent = null;

	/**
	 * the entity being currently filled/enriched
	 */
	private Entity tmpEntity = null;

	/**
	 * Construct the document handler with an empty Document instance
	 * 
	 * @param doc
	 *            the document to be filled
	 */
	public DocumentSerializationHandler(final Document doc) {
		this.doc = doc;
	}

	/**
	 * 
	 * @param uri
	 *            the uri
	 * @param localName
	 *            the local name of the element
	 * @param qName
	 *            the xml tag
	 * @param attributes
	 *            the list of attributes of the current data in the given xml
	 *            tag
	 */
	@Override
	public final void startElement(final String uri, final String localName,
	    final String qName, final Attributes attributes) throws SAXException {

		// Tags are matched by qName only, so prefixed or namespaced names will not match these
		// constants.
		if (qName.equals(DocumentSerializationHandler.DOCUMENT)) {
			/* <Document>
			 *    ...
			 * </Document> 
			 * 
			 * nothing to be saved here
			 */

			/* 
			 * but here you can set the document information
			 */
			this.doc.setId(attributes.getValue(DocumentSerializationHandler.ID));
			this.doc.setName(attributes
			    .getValue(DocumentSerializationHandler.NAME));

		} else if (qName.equals(DocumentSerializationHandler.ELEMENT)) {
			/*
			 * <Element>
			 * </Element>
			 * 
			 * the element tag describes a entity instance 
			 */
			this.tmpEntity = this.doc.createEntity(attributes
			    .getValue(DocumentSerializationHandler.ID), attributes
			    .getValue(DocumentSerializationHandler.NAME));

		} else if (qName.equals(DocumentSerializationHandler.TEXT)
		    || qName.equals(DocumentSerializationHandler.PARSEDTEXT)) {
			/*
			 * <Text> or <ParsedText>
			 * ...
			 * </Text>
			 * 
			 * the Text tag is for in case the text is not already parsed.
			 * the ParsedText tag holds text already split into sentences
			 */

			/*
			 * get the id and name and score...
			 */
			String textID = attributes
			    .getValue(DocumentSerializationHandler.ID);
			// A text without an id gets "noID"; several such texts then share that id.
			if (textID == null || textID.isEmpty()) {
				textID = "noID";
			}
			String textName = attributes
			    .getValue(DocumentSerializationHandler.NAME);
			String textWeightString = attributes
			    .getValue(DocumentSerializationHandler.WEIGHT);
			float textWeight;
			// A missing or empty weight defaults to 1. A non-numeric weight throws
			// NumberFormatException, which is not a SAXException and ends the parse.
			if (textWeightString == null || textWeightString.isEmpty()) {
				textWeight = 1f;
			} else {
				textWeight = Float.parseFloat(textWeightString);
			}

			// Text and ParsedText must appear inside an Element, because tmpEntity is the most
			// recently opened Element and is null before the first one.
			this.text = this.tmpEntity.createText(textID, textName,
			    textWeight);
			this.textContent = new StringBuffer();

		} else if (qName.equals(DocumentSerializationHandler.SENTENCE)) {
			/*
			 * <Sentence>
			 * ...
			 * </Sentence>
			 * 
			 * this tag represents a sentence in the text.
			 */
			String sentenceValue = attributes
			    .getValue(DocumentSerializationHandler.VALUE);

			// A Sentence without a value attribute gets an empty value; any Sentence must follow a
			// Text or ParsedText so that text is set.
			if (sentenceValue == null) {
				sentenceValue = "";
			}
			this.sentence = this.text.createSentence(sentenceValue);

		} else if (qName.equals(DocumentSerializationHandler.WORD)) {
			/*
			 * <Word>...</Word>
			 * 
			 * a word of the current sentence, added when the tag ends
			 */
			this.word = new StringBuffer();
		}
		// actualElement keeps the last start tag, because endElement does not reset it; characters
		// relies on this to tell whose content it receives.
		this.actualElement = qName;
	}

	/**
	 * @param uri
	 *            the uri
	 * @param localName
	 *            the local name of the element
	 * @param qName
	 *            the xml tag
	 */
	@Override
	public final void endElement(final String uri, 
			final String localName,
	    	final String qName) 
			throws SAXException {
		if (qName.equals(DocumentSerializationHandler.WORD)) {
			this.sentence.createWord(this.word.toString().trim());
		} else if (qName.equals(DocumentSerializationHandler.TEXT)) {
			String content = this.textContent.toString().trim();
			// Content that is only whitespace, such as the indentation between tags, gives no
			// sentence.
			if (!content.isEmpty()) {
				this.text.createSentence(content, null);
			}
		}
	}

	/**
	 * get the text value and construct the model architecture from the 
	 * given content
	 * 
	 * @param ch
	 *            the character array
	 * @param start
	 *            the start index
	 * @param length
	 *            the length of the data in the array
	 */
	@Override
	public final void characters(final char[] ch, 
								final int start, 
								final int length)
	    throws SAXException {
		// Plain Text content is collected here and becomes one sentence when the Text ends;
		// ParsedText gets its sentences from the Sentence elements and their words from the Word
		// elements.
		if (this.actualElement.equals(DocumentSerializationHandler.WORD)) {
			this.word.append(ch, start, length);
		} else if (this.actualElement.equals(DocumentSerializationHandler.TEXT)) {
			for (int i = start; i < start + length; i++) {
				this.textContent.append(ch[i]);
			}
		}
	}
}
