package de.fraunhofer.isst.wbmp.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * class representing a document.
 * 
 */
public class Document {

	/**
	 * Entities are kept in creation order. They are added only through createEntity, since
	 * getEntities hands out a read-only view.
	 */
	private List<Entity> entities = new ArrayList<Entity>();
	private String name = "";
	private String id = "";
	private Factory factory;

	/**
	 * Constructor.
	 * 
	 * @param factory factory used to create the contained models. Must not be null.
	 */
	public Document(Factory factory) {
		if (factory == null) {
			throw new IllegalArgumentException("The factory is not allowed to be null");
		}
		this.factory = factory;
	}

	/**
	 * Constructor.
	 * 
	 * @param id user friendly identifier for this document
	 * @param name name of the document
	 */
	public Document(String id, String name, Factory factory) {
		// id and name are set before the factory check, but a null factory still throws, so no
		// half-built document escapes.
		this.id = id;
		this.name = name;
		if (factory == null) {
			throw new IllegalArgumentException("The factory is not allowed to be null");
		}
		this.factory = factory;
	}

	/**
	 * getter
	 * 
	 * @return all contained words.
	 */
	public final Collection<Word> getWords() {
		// Words live in the factory, not the document. Every document built on the same factory
		// sees the same word collection.
		return factory.getWords();
	}

	/**
	 * Returns the all contained entities.
	 * 
	 * @return all modeled entities of the document. Will not be null.
	 */
	public final List<Entity> getEntities() {
		// The view is live, so entities created later show up in it too. Callers cannot add to or
		// remove from the list.
		return Collections.unmodifiableList(entities);
	}

	/**
	 * Creates a new entity.
	 * 
	 * @param id user friendly identifier of the entity
	 * @param name of the new entity
	 * @return a new entity. Will not be null.
	 */
	public final Entity createEntity(final String id, final String name) {
		// Passing this as the parent is what lets the entity and its texts reach this document's
		// factory.
		Entity en = getFactory().createEntity(id, name, this);
		entities.add(en);
		return en;
	}

	/**
	 * getter
	 * 
	 * @return name of the document
	 */
	public final String getName() {
		return name;
	}

	/**
	 * setter
	 * 
	 * @param name of the document
	 */
	public final void setName(String name) {
		this.name = name;
	}

	/**
	 * getter
	 * 
	 * @return user friendly identifier of the document
	 */
	public final String getId() {
		return id;
	}

	/**
	 * setter
	 * 
	 * @param id user friendly identifier of the document
	 */
	public final void setId(String id) {
		this.id = id;
	}

	/**
	 * Creates a string representation which includes the document name and id
	 * and all modeled entities ordered by creation.
	 * 
	 * @return a string representing the document
	 */
	public final String toString() {
		StringBuffer builder = new StringBuffer();
		builder.append("Name: ");
		builder.append(name);
		builder.append("      ID: ");
		builder.append(id);
		builder.append("\n");
		for (Entity en : entities) {
			// Only the first line of each entity's output gets this indent. Its text lines keep
			// their own indentation.
			builder.append("    ");
			builder.append(en.toString());
		}
		return builder.toString();
	}

	final Factory getFactory() {
		return this.factory;
	}

}
