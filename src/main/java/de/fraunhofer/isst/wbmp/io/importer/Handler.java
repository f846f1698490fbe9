package de.fraunhofer.isst.wbmp.io.importer;

import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.Entity;
import de.fraunhofer.isst.wbmp.model.Sentence;
import de.fraunhofer.isst.wbmp.model.Text;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 
 * 
 * Handler for the XML-Sax-Parser
 *
 */
public class Handler extends DefaultHandler {
	
	private Document doc = null;
	private String entityId ="";
	private String entityName ="";
	private String textValue = "";
	private String sentenceValue = "";
	private StringBuffer wordValue = new StringBuffer();

	private String actualElement = "";
	
	private Entity entity = null;
	private Text text = null;
	private Sentence sentence = null;
	
	/**
	 * Default constructor
	 * 
	 * @param doc the document-object, the handler has to fill.
	 */
	public Handler(Document doc){
		this.doc = doc;
	}
	
	/**
	 * starts an Element in the XML-Doc.
	 * Creates the elements and saves the values
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if(qName.equals("Document")){
			doc.setId(attributes.getValue("id"));
			doc.setName(attributes.getValue("name"));
		}else if(qName.equals("Entity")){
			entityId = attributes.getValue("id");
			entityName = attributes.getValue("name");
			entity = doc.createEntity(entityId, entityName);
		}else if(qName.equals("Text")){
			//a new text:
			// name, value?, score, 
			String textName = attributes.getValue("name");
			// A missing or non-numeric score throws NullPointerException or NumberFormatException,
			// which XMLImporter does not catch.
			double textScore = Double.parseDouble(attributes.getValue("score"));
			//create a new text:
			textValue = attributes.getValue("value");
			text = entity.createText(null, textName, (float) textScore);
			//in the string is some text, interpret it as sentence and add it to the text
			if(textValue != null){
				stringToSentence(textValue);
			}
		}else if(qName.equals("Sentence")){
			sentenceValue = attributes.getValue("value");
			
			if(sentenceValue != null){
				// A value attribute on Sentence is split and appended to the enclosing Text
				// directly, ahead of the element's own sentence that takes its Word elements.
				stringToSentence(sentenceValue);
			}
			sentence = text.createSentence("");
		}
		// Word content is captured only while actualElement is Word; endElement clears it, so
		// whitespace between tags is ignored.
		actualElement = qName;
	}
	/**
	 * Ends a element in the XML-Doc.
	 */
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
			// The collected content of a Word element becomes one Word; an empty one gives none.
			if(qName.equals("Word") && wordValue.length() > 0){
				sentence.createWord(wordValue.toString());
				wordValue.setLength(0);
			}
			actualElement = "";
	}
	
	/**
	 * Saves the characters of an element in the XML-Doc.
	 * 
	 * Words are saved in this method.
	 */
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		
		//now the words and sentences are separated in xml level
		//if the value of a text exists, it is a sentence with several words, built by the splitter
		if(actualElement.equals("Word")){
			// SAX may deliver one element's text over several calls; they are collected until
			// the Word element ends.
			for(int i = start; i < start+length; i++){
				wordValue.append(ch[i]);
			}
		}
		
	}
	
	/**
	 * Makes at first sentences of the current text and splits after that each sentence into words.
	 * 
	 * @param curString the content as string.
	 */
	private void stringToSentence(String curString){
		// Dots after z.B, " z", zB, bsp, etc or a digit do not end a sentence: "werden. Sie z.B.
		// beim 1. Import." gives "werden" and " Sie z.B. beim 1. Import".
		String[] sentences = curString.split("(?<!(z\\.B| z|zB|bsp|etc|\\d))\\.");
		for(int i = 0; i < sentences.length; i++){
			sentences[i] = sentences[i].trim();
			// Splits on a single space, ", ", ": " or "; "; a double space yields no empty word
			// and "a,b" stays one word. An empty piece gives no sentence.
			if(!sentences[i].isEmpty()){
				text.createSentence(sentences[i], "( |, |: |; )");
			}
		}
	}
}
