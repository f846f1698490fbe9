package de.fraunhofer.isst.wbmp.io.exporter;

import de.fraunhofer.isst.wbmp.matching.EntityMatch;
import de.fraunhofer.isst.wbmp.matching.Result;
import de.fraunhofer.isst.wbmp.matching.TextMatch;
import de.fraunhofer.isst.wbmp.matching.WordMatch;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Class to export a result (similarity) to xml
 */
public class XMLResultExporter {

	/**
	 * buffer for string to be saved
	 */
	private StringBuffer stringBuffer = new StringBuffer();

	/**
	 * standard prefix for base indentation level
	 */
	private String standardPrefix = "   ";

	/**
	 * save the result instance to file in xml format
	 * 
	 * @param result
	 *            the result to be saved to xml file
	 * @param filename
	 *            the name under which the file is saved
	 * 
	 * @return true in case of success, false otherwise
	 */
	public final boolean saveToFile(final Result result, final String filename) {

		// A result without matchings has no document names to write.
		if (result.getMatchings().isEmpty()) {
			return false;
		}
		PrintStream writer = null;
		// The XML is built before the file is opened.
		saveResult(result);
		try {
			writer = new PrintStream(new FileOutputStream(filename), true,
			    "UTF-8");
			// print(Object) writes the buffer's current toString value.
			writer.print(this.stringBuffer);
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
	 * @param result
	 *            result instance to be saved
	 */
	private void saveResult(final Result result) {
		String baseDocumentName;
		String matchDocumentName;

		// Both document names are taken only from the first match's entities. The buffer starts
		// empty for every save.
		this.stringBuffer.setLength(0);
		baseDocumentName =
		    result.getMatchings()
		        .get(0).getBaseEntity().getParent().getName();
		matchDocumentName =
		    result.getMatchings()
		        .get(0).getMatchedEntity().getParent().getName();

		this.stringBuffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		this.stringBuffer.append("<Result ");
		this.stringBuffer.append("leftDocument=\""
		    + XMLDocumentExporter.getEscapedText(baseDocumentName) + "\" ");
		this.stringBuffer.append("rightDocument=\""
		    + XMLDocumentExporter.getEscapedText(matchDocumentName) + "\" ");
		this.stringBuffer
		    .append("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">\n");

		List<EntityMatch> matches = result.getMatchings();
		for (EntityMatch match : matches) {
			saveEntityMatch(match);
		}
		this.stringBuffer.append("</Result>");

	}

	/**
	 * @param match
	 *            entity match to be saved
	 */
	private void saveEntityMatch(final EntityMatch match) {
		// EntityMatch is indented 3 spaces, TextMatch 6 and WordMatch 9, one standardPrefix per
		// level.
		String prefix = this.standardPrefix;
		this.stringBuffer.append(prefix + "<EntityMatch ");
		this.stringBuffer.append("BaseEntity=\""
		    + XMLDocumentExporter.getEscapedText(match.getBaseEntity().getName()) + "\" ");
		this.stringBuffer.append("MatchedEntity=\""
		    + XMLDocumentExporter.getEscapedText(match.getMatchedEntity().getName()) + "\" ");
		this.stringBuffer.append("score=\" " + match.getScore().getScore() + "\">\n");

		List<TextMatch> textMatches = match.getTextMatches();
		for (TextMatch textMatch : textMatches) {
			saveTextMatch(textMatch);
		}

		this.stringBuffer.append(prefix + "</EntityMatch>\n");
	}

	/**
	 * @param textMatch
	 *            text match to be saved
	 */
	private void saveTextMatch(final TextMatch textMatch) {

		String prefix = this.standardPrefix + this.standardPrefix;
		this.stringBuffer.append(prefix + "<TextMatch ");
		this.stringBuffer.append("BaseText=\""
		    + XMLDocumentExporter.getEscapedText(textMatch.getBaseText().getName()) + "\" ");
		this.stringBuffer.append("MatchingText=\""
		    + XMLDocumentExporter.getEscapedText(textMatch.getMatchingText().getName()) + "\" ");
		this.stringBuffer.append("score=\" " + textMatch.getScore().getScore() + "\">\n");

		List<WordMatch> matches = textMatch.getWordMatches();
		for (WordMatch wordMatch : matches) {
			saveWordMatch(wordMatch);
		}

		this.stringBuffer.append(prefix + "</TextMatch>\n");
	}

	/**
	 * @param wordMatch
	 *            word match to be saved
	 */
	private void saveWordMatch(final WordMatch wordMatch) {
		String prefix = this.standardPrefix + this.standardPrefix
		    + this.standardPrefix;
		// WordMatch has no children, so it is written as a self-closing tag.
		this.stringBuffer.append(prefix + "<WordMatch ");
		this.stringBuffer.append("BaseWord=\""
		    + XMLDocumentExporter.getEscapedText(wordMatch.getBaseWord().toString()) + "\" ");
		this.stringBuffer.append("MatchingWord=\""
		    + XMLDocumentExporter.getEscapedText(wordMatch.getMatchingWord().toString()) + "\" ");
		this.stringBuffer.append("score=\" " + wordMatch.getScore().getScore() + "\" />"
		    + "\n");
	}
}
