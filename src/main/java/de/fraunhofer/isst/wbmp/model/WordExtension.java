/*
 * Models a word derived from another Word, recording the kind of extension, a source description
 * and a parent link. The origin is resolved by delegating up the parent chain, and getPathToOrigin
 * lists this word followed by each ancestor's own path.
 */
package de.fraunhofer.isst.wbmp.model;

import java.util.LinkedList;
import java.util.List;

public class WordExtension extends Word {

	private static final long serialVersionUID = 5954223290045928387L;

	private ExtensionKind kind;

	private Word parent;

	/**
	 * Who created the extension, e.g. the description of a language database source.
	 */
	private String source = "";

	public WordExtension() {
		super(null);
		this.kind = ExtensionKind.UNKNOWN;
		this.parent = null;
	}

	public WordExtension(String word, ExtensionKind kind) {
		super(word);
		setKind(kind);
		this.parent = null;
	}

	/**
	 * Delegates to the two-argument constructor first, so the kind is set before the source and
	 * parent.
	 */
	WordExtension(String word, ExtensionKind kind, String source, Word parent) {
		this(word, kind);
		this.source = source;
		setParent(parent);
	}

	public final String getSource() {
		return this.source;
	}

	public final Word getParent() {
		return this.parent;
	}

	public final ExtensionKind getKind() {
		return this.kind;
	}

	public final void setKind(ExtensionKind kind) {
		this.kind = kind;
	}

	public final void setParent(Word parent) {

		// Only the extension itself is rejected as its parent, and null is accepted, which clears
		// the link.
		if (parent == this) {
			throw new IllegalArgumentException("It is not allowed to set a WordExtension as its own Parent");
		}

		this.parent = parent;
	}

	@Override
	public final List<Word> getPathToOrigin() {
		// For extension E with parent W, the list starts [E] followed by W's path.
		List<Word> ret = new LinkedList<Word>();
		ret.add(this);
		if (this.parent != null) {
			ret.addAll(this.parent.getPathToOrigin());
		}
		return ret;
	}

	@Override
	public final Word getOrigin() {
		return this.parent.getOrigin();
	}
}
