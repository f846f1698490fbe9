/*
 * Attaches to each word its base form, read from a database, as a BASEFORM extension whose source
 * is the description stored for the row's source id. Either constructor opens a connection and
 * prepares both lookup statements once. filter then calls selectBaseForm, which queries
 * NormalForms and hands the found source id to getSource for a second lookup in the Source table.
 * Lookup errors are printed and swallowed, so the word just gets no extension.
 */
package de.fraunhofer.isst.wbmp.pipeline.filter;

import de.fraunhofer.isst.wbmp.database.DataBaseRequest;
import de.fraunhofer.isst.wbmp.model.ExtensionKind;
import de.fraunhofer.isst.wbmp.model.Word;
import de.fraunhofer.isst.wbmp.pipeline.IWordFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class NormalizerFilter implements IWordFilter {
	
	private static final String DEFAULT_URL = "language.ger";
	
	private static final String DEFAULT_DRIVER = "org.sqlite.JDBC";
	
	private PreparedStatement normalFormStmt = null;
	
	private PreparedStatement sourceStmt = null;
	
	private Connection connection = null;
	
	/**
	 * JDBC positions start at 1. This is the parameter slot, and in NormalForms results column 1
	 * is NormalForm and column 2 is Source.
	 */
	private static final int INDEX_ONE = 1;
	
	private static final int INDEX_TWO = 2;
	
	public NormalizerFilter() {
		try {
			connection = DataBaseRequest.getConnection(DEFAULT_DRIVER,
					DEFAULT_URL
					);
			normalFormStmt = connection.prepareStatement(
					"select NormalForm, Source from NormalForms where Word=?");
			sourceStmt = connection.prepareStatement(
					"select Description from Source where ID=?");
		} catch (ClassNotFoundException e) {
			// Both checked failures become an InstantiationError, so the constructor declares no
			// checked exception and no filter exists without its prepared statements.
			throw new InstantiationError(e.getMessage());
		} catch (SQLException e) {
			throw new InstantiationError(e.getMessage());
		}
	}
	

	public NormalizerFilter(final String driver, final String url,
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
		} catch (ClassNotFoundException e) {
			throw new InstantiationError(e.getMessage());
		} catch (SQLException e) {
			throw new InstantiationError(e.getMessage());
		}
	}

	@Override
	public final boolean filter(final Word word) {
		assert word != null;
		
		selectBaseForm(word);
		// The result is true whether or not a form was found, so this filter never rejects a word.
		return true;
	}
	
	private void selectBaseForm(final Word word) {
		try {
			normalFormStmt.setString(INDEX_ONE, word.getTextValue());
			ResultSet result = normalFormStmt.executeQuery();
			// Only the first row is used. The query has no ORDER BY, so when a word has several
			// forms, the database decides which one is kept.
			if (result.next()) {
				word.createExtension(result.getString(INDEX_ONE),
						ExtensionKind.BASEFORM,
						getSource(result.getInt(INDEX_TWO)));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private String getSource(final int sourceId) {
		// This stays empty when the id has no row or the query fails.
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
}
