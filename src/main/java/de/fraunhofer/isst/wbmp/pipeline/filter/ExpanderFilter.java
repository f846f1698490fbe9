package de.fraunhofer.isst.wbmp.pipeline.filter;

import de.fraunhofer.isst.wbmp.database.DataBaseRequest;
import de.fraunhofer.isst.wbmp.model.ExtensionKind;
import de.fraunhofer.isst.wbmp.model.Word;
import de.fraunhofer.isst.wbmp.model.WordExtension;
import de.fraunhofer.isst.wbmp.pipeline.IWordFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Expands words with synonyms, base forms and hypernyms from a database.
 */
public class ExpanderFilter implements IWordFilter {
	
	private static final String DEFAULT_URL = "language.ger";
	
	private static final String DEFAULT_DRIVER = "org.sqlite.JDBC";
	
	private Connection connection = null;
	
	private static final int INDEX_ONE = 1;
	
	private static final int INDEX_TWO = 2;
	
	/**
	 * Statements are prepared once and reused; each lookup overwrites parameter 1. Re-executing a
	 * statement closes its previous ResultSet, so a result must be fully read before the same
	 * statement runs again.
	 */
	private PreparedStatement normalFormStmt = null;
	
	private PreparedStatement sourceStmt = null;
	
	private PreparedStatement synonymWordStmt = null;
	
	private PreparedStatement synonymSynonymStmt = null;
	
	private PreparedStatement hypernymStmt = null;
	
	/**
	 * expander knows if word and extension should be expanded.
	 */
	private boolean expandExtensions = false;
	
	/**
	 * expander knows if hypernyms should be added.
	 */
	private boolean expandHypernyms = false;
	
	/**
	 * Default Constructor.
	 */
	public ExpanderFilter() {
		try {
			connection = DataBaseRequest.getConnection(DEFAULT_DRIVER,
					DEFAULT_URL
					);
			// Column order matters: INDEX_ONE reads the text and INDEX_TWO the source id.
			normalFormStmt = connection.prepareStatement(
					"select NormalForm, Source from NormalForms where Word=?");
			sourceStmt = connection.prepareStatement(
					"select Description from Source where ID=?");
			synonymWordStmt = connection.prepareStatement(
					"select Synonym, Source from Synonyms where Word=?");
			synonymSynonymStmt = connection.prepareStatement(
					"select Word, Source from Synonyms where Synonym=?");
			hypernymStmt = connection.prepareStatement(
					"select Hypernym, Source from Synonyms where Word=?");
		} catch (ClassNotFoundException e) {
			// A missing driver class or failed prepare becomes an InstantiationError. That is an
			// Error, so it is not caught by handlers for Exception.
			throw new InstantiationError(e.getMessage());
		} catch (SQLException e) {
			throw new InstantiationError(e.getMessage());
		}
		
	}
	/**
	 * 
	 * @param driver Database driver.
	 * @param url Database url.
	 * @param user Database login user.
	 * @param password Database login password.
	 */
	public ExpanderFilter(final String driver, final String url,
			final String user, final String password) {
		try {
			connection = DataBaseRequest.getInstance(driver,
					url,
					user,
					password
					);
			normalFormStmt = connection.prepareStatement(
					"select NormalForm, Source from NormalForms where Word=?");
			sourceStmt = connection.prepareStatement(
					"select Description from Source where ID=?");
			synonymWordStmt = connection.prepareStatement(
					"select Synonym, Source from Synonyms where Word=?");
			synonymSynonymStmt = connection.prepareStatement(
					"select Word, Source from Synonyms where Synonym=?");
			hypernymStmt = connection.prepareStatement(
					"select Hypernym, Source from Synonyms where Word=?");
		} catch (ClassNotFoundException e) {
			throw new InstantiationError(e.getMessage());
		} catch (SQLException e) {
			throw new InstantiationError(e.getMessage());
		}
	}

	/**
	 * @see de.fraunhofer.isst.wbmp.pipeline.IWordFilter#filter(
	 * de.fraunhofer.isst.wbmp.model.Word)
	 */
	@Override
	public final boolean filter(final Word word) {
		assert word != null;
		
		// Synonyms are always added. Extension expansion runs last so that the synonyms and
		// hypernyms just created are among the extensions it walks.
		selectSynonyms(word);
		if (expandHypernyms) {
			selectHypernyms(word);
		}
		if (expandExtensions) {
			getWordExtensionExtensions(word.getExtensions());
		}
		// Always true; lookup failures are only printed.
		return true;
	}
	
	/**
	 * @param expand expand Extension.
	 */
	public final void setExpandExtensions(final boolean expand) {
		this.expandExtensions = expand;
	}
	
	/**
	 * @param expand expand Hypernyms.
	 */
	public final void setExpandHypernyms(final boolean expand) {
		this.expandHypernyms = expand;
	}
	
	/**
	 * Expands the given extensions and, recursively, their own extensions. An extension whose text
	 * already stands on its path to the origin is not expanded again, so a cycle of synonyms ends.
	 * @param extensions List of WordExtension.
	 */
	private void getWordExtensionExtensions(
			final List<WordExtension> extensions) {
		for (WordExtension ex : extensions) {
			if (ex.getPathToOrigin().lastIndexOf(ex) > 0) {
				continue;
			}
			// Extensions that already are a base form are not looked up again.
			if (ex.getKind() != ExtensionKind.BASEFORM) {
				selectBaseForm(ex);
			}
			// The returned list is fully collected before recursion, so the shared synonymWordStmt
			// can be re-executed safely further down.
			for (WordExtension w: selectSynonyms(ex)) {
				ex.createExtension(w.getTextValue(),
						ExtensionKind.SYNONYME,
						w.getSource());
			}
			if (expandHypernyms) {
				selectHypernyms(ex);
			}
			// Descends into the extensions just added to ex, so each level is expanded by the same
			// rules.
			getWordExtensionExtensions(ex.getExtensions());
		}
	}
	
	/**
	 * 
	 * @param extension WordExtension to enlarge with its base form.
	 */
	private void selectBaseForm(final WordExtension extension) {
		try {
			normalFormStmt.setString(INDEX_ONE, extension.getTextValue());
			ResultSet result = normalFormStmt.executeQuery();
			// Only the first matching row is used. No row leaves the extension unchanged.
			if (result.next()) {
				extension.createExtension(result.getString(INDEX_ONE),
						ExtensionKind.BASEFORM,
						getSource(result.getInt(INDEX_TWO)));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 
	 * @param sourceId int identifier
	 * @return String value of source id
	 */
	private String getSource(final int sourceId) {
		// Stays empty when the id has no row or the query fails.
		String source = "";
		try {
			sourceStmt.setInt(INDEX_ONE, sourceId);
			ResultSet result = sourceStmt.executeQuery();
			if (result.next()) {
				source = result.getString(INDEX_ONE);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return source;
	}
	
	/**
	 * Select Synonyms from Database.
	 * @param word Word to search for
	 */
	private void selectSynonyms(final Word word) {
			       
    	// The relation is looked up in both directions. A row (Word=Heute, Synonym=Jetzt) yields
    	// "Jetzt" for "Heute" here and "Heute" for "Jetzt" in the second query.
    	try {
    		synonymWordStmt.setString(INDEX_ONE, word.getTextValue());
			ResultSet result = synonymWordStmt.executeQuery();
			while (result.next()) {
				word.createExtension(result.getString(INDEX_ONE),
						ExtensionKind.SYNONYME,
						getSource(result.getInt(INDEX_TWO))
						);
			}
			synonymSynonymStmt.setString(INDEX_ONE, word.getTextValue());
			result = synonymSynonymStmt.executeQuery();
			while (result.next()) {
				word.createExtension(result.getString(INDEX_ONE),
						ExtensionKind.SYNONYME,
						getSource(result.getInt(INDEX_TWO))
						);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds synonyms to the extension and returns the created extensions.
	 * @param extension WordExtension to search for
	 * @return the created synonym extensions
	 */
	private List<WordExtension> selectSynonyms(
			final WordExtension extension) {
		// Empty when there are no rows or the query fails. Unlike the Word variant, only the
		// Word=? direction is searched.
		List<WordExtension> wordExtensions = new ArrayList<WordExtension>();
    	try {
    		synonymWordStmt.setString(INDEX_ONE, extension.getTextValue());
			ResultSet result = synonymWordStmt.executeQuery();
			while (result.next()) {
				wordExtensions.add(extension.createExtension(
						result.getString(INDEX_ONE),
						ExtensionKind.SYNONYME,
						getSource(result.getInt(INDEX_TWO))));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return wordExtensions;
	}
	
	/**
	 * Add hypernyms to Word.
	 * @param word Word to search for
	 */
	private void selectHypernyms(final Word word) {
		try {
			hypernymStmt.setString(INDEX_ONE, word.getTextValue());
			ResultSet result = hypernymStmt.executeQuery();
			while (result.next()) {
				// Hypernyms are attached with kind UNKNOWN, not a kind of their own.
				word.createExtension(result.getString(INDEX_ONE),
						ExtensionKind.UNKNOWN,
						getSource(result.getInt(INDEX_TWO))
						);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Add hypernym to WordExtension.
	 * @param extension WordExtension to enlarge
	 */
	private void selectHypernyms(final WordExtension extension) {
		try {
			hypernymStmt.setString(INDEX_ONE, extension.getTextValue());
			ResultSet result = hypernymStmt.executeQuery();
			while (result.next()) {
				extension.createExtension(result.getString(INDEX_ONE),
						ExtensionKind.UNKNOWN,
						getSource(result.getInt(INDEX_TWO))
						);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
