/*
 * Scores matches by multiplying weights: a plain word counts 1.0, and an extension counts the
 * weight of its kind times the weight of its source times the score of its parent, so every
 * further level of extension lowers the score. A word pair scores the product of both word scores,
 * a text pair the sum of its word pair scores times both text weights, and an entity pair the sum
 * of its text pair scores. Each Score carries a readable formula built next to the number.
 */
package de.fraunhofer.isst.wbmp.matching;

import de.fraunhofer.isst.wbmp.model.ExtensionKind;
import de.fraunhofer.isst.wbmp.model.Word;
import de.fraunhofer.isst.wbmp.model.WordExtension;

import java.util.Map;

/**
 * Implements a specific scoring algorithm.
 */
public class FraunhoferScoring implements Scoring {
	
	/**
	 * Every kind met on a scored extension needs a non-null entry here, or scoring throws
	 * IllegalStateException.
	 */
	private Map<ExtensionKind, Float> extensionKindMapping;
	/**
	 * Looked up by source name, with "*" as the fallback entry; a source found under neither
	 * counts 1.0 and prints a warning.
	 */
	private Map<String, Float> sourceMapping;
	
	public FraunhoferScoring(final Map<ExtensionKind, Float> extensionKindMapping, final Map<String, Float> sourceMapping) {
		if (extensionKindMapping == null || sourceMapping == null) 
			throw new IllegalArgumentException("The mappings are not allowed to be null");
		
		this.extensionKindMapping = extensionKindMapping;
		this.sourceMapping = sourceMapping;
	}
	
	/**
	 * @return score for word matching
	 * @param baseWord the word from the baseDocument
	 * @param matchingWord the matching word
	 */
	public final Score calculateWordScore(final Word baseWord, final Word matchingWord) {
		// Example: plain word 1.0 against a synonym extension (0.6) from source weight 0.9 whose
		// parent is a plain word gives 1.0 × (0.6 × 0.9 × 1.0) = 0.54.
		Score baseScore = calculateWordScore(baseWord);
		Score matchingScore = calculateWordScore(matchingWord);
		
		return new Score(baseScore.getScore() * matchingScore.getScore(), "((" + baseScore.getCalc() + ") * " + "(" + matchingScore.getCalc() + "))");
	}
	
	private Score calculateWordScore(final Word word) {
		StringBuffer buffer = new StringBuffer();
		float score;
		if (word instanceof WordExtension) {
			ExtensionKind tmpKind = ((WordExtension) word).getKind();
			if (extensionKindMapping.containsKey(tmpKind) && extensionKindMapping.get(tmpKind) != null) { 
				score = extensionKindMapping.get(tmpKind);
			}
			else {
				throw new IllegalStateException("No valid score found for ExtensionKind: " + tmpKind + ".");
			}
			
			buffer.append("ExtKind:");
			buffer.append(tmpKind);
			buffer.append("(");
			buffer.append(score);
			buffer.append(") * ");
			
			String src = ((WordExtension) word).getSource();
			float sourceScore = 1.0f;
			// Lookup order is the exact source first, then "*", then the neutral 1.0.
			if (sourceMapping.containsKey(src) && sourceMapping.get(src) != null) {
				sourceScore = sourceMapping.get(src);
			} else if (sourceMapping.containsKey("*") && sourceMapping.get("*") != null) {
				sourceScore = sourceMapping.get("*");
			} else {
				System.err.println("Warning: No score found for source: " + src + ".");
			}
			
			score *= sourceScore;
			
			buffer.append("source:");
			buffer.append(src);
			buffer.append("(");
			buffer.append(sourceScore);
			buffer.append(") * ");
			
			// If word is an extension, include the score of its parent word
			if (((WordExtension) word).getParent() != null) {
				// Recurses up the parent chain, so two synonym levels from the same source give
				// 0.6 × 0.9 × 0.6 × 0.9 × 1.0 = 0.2916, and the parent's formula is appended to
				// this one.
				Score parentScore = calculateWordScore(((WordExtension) word).getParent());
				score *= parentScore.getScore();
				buffer.append(parentScore.getCalc());
			}
		} else {
			score = 1.0f;
			buffer.append("Word(1.0)");
		}
		
		return new Score(score, buffer.toString());
	}
	
	/**
	 * @return sum of word scores, weighted by both text weights
	 * @param textMatch text-pair to calculate score
	 */
	public final Score calculateTextScore(final TextMatch textMatch) {
		
		float textScore = 0;
		
		StringBuffer calc = new StringBuffer();
		
		for (WordMatch wordMatch : textMatch.getWordMatches()) {
			textScore += wordMatch.getScore().getScore();
			calc.append("WordMatchScore(");
			calc.append(wordMatch.getScore().getCalc());
			calc.append(") + ");
		}
		
		// Cuts the final "+" and what follows it; this needs at least one word match, since with
		// none lastIndexOf returns -1 and delete throws.
		calc.delete(calc.lastIndexOf("+"), calc.length());
		calc.append("* BaseTextScore(");
		calc.append(textMatch.getBaseText().getWeight());
		calc.append(") * MatchingTextScore(");
		calc.append(textMatch.getMatchingText().getWeight());
		calc.append(")");
		
		// Example: word scores 1.0 and 0.54 with text weights 0.2 and 0.3 give 1.54 × 0.06 =
		// 0.0924.
		textScore *= textMatch.getBaseText().getWeight() * textMatch.getMatchingText().getWeight();
		
		return new Score(textScore, calc.toString());
	}
	
	/**
	 * @param entityMatch entity-pair to calculate score
	 * @return sum of text-pair scores
	 */
	public final Score calculateEntityScore(final EntityMatch entityMatch) {
		float score = 0;
		
		StringBuffer calc = new StringBuffer();
		
		for (TextMatch textMatch : entityMatch.getTextMatches()) {
			score += textMatch.getScore().getScore();
			calc.append("Text(");
			// The entity formula records only each text's number, not its formula.
			calc.append(textMatch.getScore().getScore());
			calc.append(") + ");
		}
		
		// Guarded because an entity match may hold no text matches, which gives score 0 and an
		// empty formula.
		if (entityMatch.getTextMatches().size() > 0)
			calc.delete(calc.lastIndexOf("+"), calc.length());
		
		return new Score(score, calc.toString());
	}
	
	/**
	 * @param sentenceMatch to calculate score 
	 * @return always <code>null</code>
	 */
	public final Score calculateSentenceScore(final SentenceMatch sentenceMatch) {
		// Gives no score; the matcher never asks for sentence scores.
		return null;
	}
}
