/*
 * Builds a column-aligned text report of a matching result and prints it to standard output in one
 * call. Each entity match gets a numbered heading with the base and matched entity names. Under it
 * comes a line for each text match with both texts' names and ids, and under that a line for each
 * word match with the score, the base word and the matching word. Entity names fall back to the
 * id, then to a placeholder.
 */
package de.fraunhofer.isst.wbmp.reporting;

import de.fraunhofer.isst.wbmp.matching.EntityMatch;
import de.fraunhofer.isst.wbmp.matching.Result;
import de.fraunhofer.isst.wbmp.matching.WordMatch;
import de.fraunhofer.isst.wbmp.model.Entity;
import de.fraunhofer.isst.wbmp.model.Word;

/**
 * Provides functions for output an {@link Result} object to the
 * command line.
 */
public final class ConsoleReporter {

		public static void printResultToConsole(Result result) {
			StringBuffer ret = new StringBuffer();
			// Start of the second column: headings pad up to it, and word lines pad up to it plus
			// four.
			int columnWidth = 55;
			int index = 1;
			for(EntityMatch match : result.getMatchings()){
				ret.append("Matching ");
				ret.append(index);
				ret.append(":\n");
				index++;
				
				StringBuffer headLine = new StringBuffer();
				headLine.append("    Base entity: ");
				headLine.append(getEntityName(match.getBaseEntity()));
				int actualPosition =headLine.length();
				// Example: base name "Car" makes the heading 17+3=20 characters, so 35 spaces put
				// "Matching entity:" at column 55. A heading already 55 or longer gets no padding.
				for(int i = 0; i < columnWidth - actualPosition; i++){
					headLine.append(" ");
				}
				
				headLine.append("Matching entity: ");
				headLine.append(getEntityName(match.getMatchedEntity()));
				headLine.append("\n");
				ret.append(headLine);
				
				for(int i = 0; i < match.getTextMatches().size(); i++){
					ret.append("        Base-text name: ");
					ret.append(match.getTextMatches().get(i).getBaseText().getName());
					ret.append("; Base-text id: ");
					ret.append(match.getTextMatches().get(i).getBaseText().getId());
					
					// No line break comes before this, so the base text and the matching text
					// share one line.
					ret.append("           Matching-text name: ");
					ret.append(match.getTextMatches().get(i).getMatchingText().getName());
					ret.append("; Matching-text id: ");
					ret.append(match.getTextMatches().get(i).getMatchingText().getId());					
					ret.append("\n");
					
					for(WordMatch wordMatch : match.getTextMatches().get(i).getWordMatches()){
						ret.append("            ");
						
						Word actualWord= wordMatch.getBaseWord();
						StringBuffer tmpWord = new StringBuffer();
						tmpWord.append(wordMatch.getScore().getScore());
						// Scores whose string form is shorter than eight characters are padded to
						// eight; longer ones are followed by a single space.
						int scoreLength=String.valueOf(wordMatch.getScore().getScore()).length();
						
						// pad the score to a column of eight characters
						if(scoreLength < 8){
							for(int j = 0; j < 8 - scoreLength;j++){
								tmpWord.append(" ");
							}
						}	
						else{
							tmpWord.append(" ");
						}
						
						tmpWord.append(actualWord.getTextValue());
							
						// A word that is not equal to its origin is followed by the origin in
						// parentheses.
						if(!actualWord.equals(actualWord.getOrigin())) {
							tmpWord.append("(");
							tmpWord.append(actualWord.getOrigin());
							tmpWord.append(")");
						}
						ret.append(tmpWord);
						
						// Example: score "0.85" padded to 8 characters plus word "car" makes
						// tmpWord 11 long, so 48 spaces follow and, after the 12-space indent, the
						// matching word starts at column 71.
						for(int j = 0; j < columnWidth - tmpWord.length() + 4; j++)
							ret.append(" ");
						
						
						
						actualWord= wordMatch.getMatchingWord();
						
						tmpWord = new StringBuffer(actualWord.getTextValue());
						if(!actualWord.equals(actualWord.getOrigin())) {
							tmpWord.append("(");
							tmpWord.append(actualWord.getOrigin());
							tmpWord.append(")");
						}
						
						ret.append(tmpWord);
						ret.append("\n");
					}
				}	
			}
			
			System.out.println(ret);
		}
		
		/**
		 * Returns the name if it is not blank, else the id if it is not blank, else "UNNAMED",
		 * which is also returned for a null entity. Blankness is tested on the trimmed value, but
		 * the untrimmed value is returned.
		 */
		private static String getEntityName(Entity entity) {
			String entityName="UNNAMED";
			
			if(entity== null){
				return entityName;
			}
			if(!entity.getName().trim().isEmpty())
				entityName = entity.getName();
			else if(!entity.getId().trim().isEmpty())
				entityName = entity.getId();
			
			return entityName;
		}
		  
		// only static functions. no extending possible
		private ConsoleReporter() {  }
	}
