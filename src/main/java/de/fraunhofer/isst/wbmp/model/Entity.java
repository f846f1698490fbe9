package de.fraunhofer.isst.wbmp.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents an entitiy of the taxonomy.
 * 
 */
public class Entity {
	/**
	 * Never null: the constructor rejects a null parent.
	 */
	private Document parent;

	/**
	 * False by default. The shown model only stores and returns this flag and never reads it
	 * itself.
	 */
	private boolean ignore = false;
	private List<Text> texts = new ArrayList<Text>();
	private String name = "";
	private String id = "";

	/**
	 * Constructor.
	 * 
	 * @param id user friendly identifier of the entity
	 * @param name of the entity
	 * @param parent which is needed to link the factory of the document.<br>
	 *            Must NOT be <code>null</code>.
	 */
	Entity(final String id, final String name, final Document parent) {
		if (parent == null) {
			throw new IllegalArgumentException("Parent musst not be null.");
		}
		this.id = id;
		this.name = name;
		this.parent = parent;
	}

	/**
	 * Creates a new empty text.
	 * 
	 * @param id user friendly identifier
	 * @param name name of the text
	 * @param weight weight of the text
	 * @return a new text object. Will not be <code>null</code>.
	 */
	public final Text createText(String id, String name, float weight) {
		// The text is built by the owning document's factory and appended, so getTexts keeps
		// creation order.
		Text t = getFactory().createText(id, name, weight, this);
		texts.add(t);
		return t;
	}

	/**
	 * Helper method to create a new text and to add the given String as
	 * content.
	 * 
	 * @param id user friendly identifier
	 * @param name name of the text
	 * @param weight weight of the text
	 * @param content will be split into sentences and words
	 * @param textDelimiter split the string into sentences (<code>null</code>
	 *            will use default "[\\.|!|\\?]+\\s")
	 * @param sentenceRegEx split the sentence into words (<code>null</code>
	 *            will use default "[\\d\\.,-]{2,}|\\d|[öÖäÄüÜßa-zA-Z]+")
	 * @return the newly created text. Will not be <code>null</code>.
	 */
	public final Text createText(String id, String name, float weight, String content, String textDelimiter,
			String sentenceRegEx) {
		// A null or empty content still adds a text, just one with no sentences. A null delimiter
		// or word regex falls back to the Factory defaults.
		Text t = getFactory().createText(id, name, weight, content, textDelimiter, sentenceRegEx, this);
		texts.add(t);
		return t;
	}

	/**
	 * getter
	 * 
	 * @return all texts related to the entity. Will not be <code>null</code>.
	 */
	public final List<Text> getTexts() {
		// A live, read-only view: texts created later appear in it, and callers cannot modify it
		// directly.
		return Collections.unmodifiableList(texts);
	}

	/**
	 * getter
	 * 
	 * @return user friendly identifier of the entity
	 */
	public final String getId() {
		return this.id;
	}

	/**
	 * getter
	 * 
	 * @return name of the entity
	 */
	public final String getName() {
		return this.name;
	}

	/**
	 * Returns a string representation of the entity which includes the name and
	 * id and all related texts.
	 * 
	 * @return user friendly string representation
	 */
	public final String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("Entity name: ");
		buf.append(this.name);
		buf.append("    id: ");
		buf.append(this.id);
		buf.append("\n");
		for (int i = 0; i < texts.size(); i++) {
			buf.append("        ");
			// Numbering starts at 0, so the first text prints as "0. Text:".
			buf.append(i);
			buf.append(". Text: \n");
			buf.append(texts.get(i).toString());
		}
		return buf.toString();
	}

	/**
	 * Returns the parent related to the entity. Will not be <code>null</code>.
	 * 
	 * @return the metadatamodel, the entity is located in
	 */
	public final Document getParent() {
		return this.parent;
	}

	final Factory getFactory() {
		// Goes through the parent document, so all entities of one document share its factory and
		// word map.
		return parent.getFactory();
	}

	public final void setIgnore(boolean ignore) {
		this.ignore = ignore;
	}

	public final boolean getIgnore() {
		return ignore;
	}

}
