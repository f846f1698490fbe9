package de.fraunhofer.isst.wbmp.io.importer;

import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.Entity;
import de.fraunhofer.isst.wbmp.model.Sentence;
import de.fraunhofer.isst.wbmp.model.Text;
import de.fraunhofer.isst.wbmp.model.Word;

import java.util.ArrayList;
import java.util.List;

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

	private String actualElement = "";
	
	private Text text = null;
	private Sentence sentence = null;
	private List<Word> words = null;
	private List<Sentence> sentences = null;
	private List<Text> texts = null;
	
	/**
	 * Default constructor
	 * 
	 * @param doc the document-object, the handler has to fill.
	 */
	public Handler(Document doc){
		this.doc = doc;
		this.words = new ArrayList<Word>();
		this.texts = new ArrayList<Text>();
		this.sentences = new ArrayList<Sentence>();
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
			texts.clear();
		}else if(qName.equals("Text")){
			//a new text:
			// name, value?, score, 
			String textName = attributes.getValue("name");
			// A missing or non-numeric score throws NullPointerException or NumberFormatException,
			// which XMLImporter does not catch.
			double textScore = Double.parseDouble(attributes.getValue("score"));
			//create a new text:
			textValue = attributes.getValue("value");
			text = new Text(textName, textScore);
			//in the string is some text, interpret it as sentence and add it to the text
			if(textValue != null){
				assert(text != null);
				List<Sentence> s = stringToSentence(textValue);
				for(Sentence curS: s){
					text.addSentence(curS);
				}
			}
			sentences.clear();
		}else if(qName.equals("Sentence")){
			sentenceValue = attributes.getValue("value");
			words.clear();
			sentence = new Sentence();
			
			if(sentenceValue != null){
				// A value attribute on Sentence is split and appended to the enclosing Text
				// directly, ahead of the element sentences.
				assert(text != null);
				List<Sentence> s = stringToSentence(sentenceValue);
				for(Sentence curS: s){
					text.addSentence(curS);
				}
			}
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
			if(qName.equals("Sentence")){
				for(Word curWord: words){
					sentence.addWord(curWord);
				}
				this.sentences.add(sentence);
			}else if(qName.equals("Text")){
				for(Sentence curSentence: sentences){
					text.addSentence(curSentence);
				}
				this.texts.add(text);
			}else if(qName.equals("Entity")){
				Entity entity = new Entity(entityId, entityName, texts);
				doc.addEntity(entity);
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
			// SAX may deliver one element's text over several calls; each call here becomes a
			// separate Word.
			StringBuffer buffer = new StringBuffer();
			for(int i = start; i < start+length; i++){
				buffer.append(ch[i]);
			}
			words.add(new Word(buffer.toString()));
		}
		
	}
	
	/**
	 * Makes at first a sentence and splits after that the sentence into words.
	 * 
	 * @param curString the content as string.
	 * @return a list of sentences with their words.
	 */
	private List<Sentence> stringToSentence(String curString){
		List<Sentence> s = new ArrayList<Sentence>();
		// Dots after z.B, " z", zB, bsp, etc or a digit do not end a sentence: "werden. Sie z.B.
		// beim 1. Import." gives "werden" and " Sie z.B. beim 1. Import".
		String[] ses = curString.split("(?<!(z\\.B| z|zB|bsp|etc|\\d))\\.");
		Sentence sen;
		for(int i = 0; i < ses.length; i++){
			sen = new Sentence();
			ses[i] = ses[i].trim();
			// Splits on a single space, ", ", ": " or "; "; a double space yields an empty word
			// and "a,b" stays one word.
			String[] ws = ses[i].split("( |, |: |; )");
			for(int j = 0; j < ws.length; j++){
				sen.addWord(new Word(ws[j]));
			}
			s.add(sen);
		}
		return s;
	}
}
