/*
 * Compares two documents, or two single entities, word by word and collects the scored entity
 * pairs in a Result. getResult pairs every base entity with every matching entity; getMatching
 * pairs every text of one entity with every text of the other, flattens each text's sentences into
 * words, and compares each pair of non-ignored words. calculateWordMatch tries a direct
 * case-insensitive equality first and otherwise searches the extension trees of both words for the
 * best-scoring equal pair. Text matches are scored before the entity, because the entity score is
 * built from the text scores. Only entity matches holding at least one text match reach the
 * result.
 */
package de.fraunhofer.isst.wbmp.matching;

import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.Entity;
import de.fraunhofer.isst.wbmp.model.Sentence;
import de.fraunhofer.isst.wbmp.model.Text;
import de.fraunhofer.isst.wbmp.model.Word;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EntityMatcher {
	
	private EntityMatcher() { }
	
	private static Map<String, List<Word>> foundWords = new HashMap<String, List<Word>>();
	
	/**
	 * Work grows with texts × texts × words × words, and the matching text's word list is rebuilt
	 * for every base word. A text pair becomes a TextMatch only when at least one word pair
	 * matched, so an entity pair with no shared words gives an empty match that still gets a
	 * score.
	 */
	private static EntityMatch getMatching(Entity baseEntity, Entity matchingEntity, Scoring scoring) {
		EntityMatch matching = new EntityMatch(baseEntity, matchingEntity);
		
		// for each Text in baseEntity
		for (Text baseText : baseEntity.getTexts()) {
			// for each Text in matchingEntity
			for (Text matchingText : matchingEntity.getTexts()) {
				List<WordMatch> wordMatches = new ArrayList<WordMatch>();
				for (Word baseWord : getAllWordsFromText(baseText)) {
					if (baseWord.isIgnored()) 
						continue;
					for (Word matchingWord : getAllWordsFromText(matchingText)) {
						if (matchingWord.isIgnored()) 
							continue;
						WordMatch wordMatch = calculateWordMatch(baseWord, matchingWord, scoring);
						if (wordMatch != null) {
							wordMatches.add(wordMatch);
						}
					}
				}
				if (!wordMatches.isEmpty()) {
					TextMatch textMatch = new TextMatch(baseText, matchingText, wordMatches);
					// The text score has to be set before the match is added, since
					// calculateEntityScore in FraunhoferScoring reads getScore() of each text
					// match and would fail on an unscored one.
					textMatch.setScore(scoring.calculateTextScore(textMatch));
					matching.addMatch(textMatch);
				}
			}
		}
		
		if (matching != null) {
			matching.setScore(scoring.calculateEntityScore(matching));
		}
		
		return matching;
	}
	
	/**
	 * Returns null when no pair matches. A direct match returns at once without looking at
	 * extensions; otherwise every node of the base word's extension tree, the word itself
	 * included, is compared with every node of the other word's tree. Example: base "du" with
	 * extension "Sie" against word "Sie" fails directly, then the pair (extension "Sie", word
	 * "Sie") matches.
	 */
	private static WordMatch calculateWordMatch(Word baseWord, Word matchingWord, Scoring scoring) {
		if (baseWord.isIgnored()) {
			System.out.println(baseWord.toString());
		}
		if (matchingWord.isIgnored()) {
			System.out.println(matchingWord.toString());
		}
		WordMatch wordMatch = null;
		// check if baseWord matched with matchingWord
		if (matchWords(baseWord, matchingWord) && !baseWord.isIgnored() && !matchingWord.isIgnored()) {
			wordMatch = new WordMatch(baseWord, matchingWord);
			wordMatch.setScore(scoring.calculateWordScore(baseWord, matchingWord));
			return wordMatch;
		}
		
		// get all word-extensions from baseWord and matchingWord and match them
		for (Word baseWordExtension : getAllWordExtensions(baseWord)) {
			// An ignored entry is skipped; the later extensions of this word are still compared.
			if (baseWordExtension.isIgnored())
				continue;
			for (Word matchingWordExtension : getAllWordExtensions(matchingWord)) {
				if (matchingWordExtension.isIgnored())
					continue;
				// check if baseWordExtension matched with matchingWordExtension
				if (matchWords(baseWordExtension, matchingWordExtension)) {
					Score tmpScore = scoring.calculateWordScore(baseWordExtension, matchingWordExtension);
					// The first equal pair found starts the best candidate.
					if (wordMatch == null) {
						wordMatch = new WordMatch(baseWordExtension, matchingWordExtension);
						wordMatch.setScore(tmpScore);
					}
					else if (wordMatch.getScore().getScore() < tmpScore.getScore()){
						wordMatch = new WordMatch(baseWordExtension, matchingWordExtension);
						wordMatch.setScore(tmpScore);
					}
				}
			}
		}
		return wordMatch;
	}
	
	/**
	 * Sentence order is kept; a text without sentences yields an empty list.
	 */
	private static List<Word> getAllWordsFromText(final Text text) {
		List<Word> allWords =  new ArrayList<Word>();
		
		for (Sentence sentence : text.getSentenceList()) {
			allWords.addAll(sentence.getWords());
		}
		
		return allWords;
	}
	
	/**
	 * Depth-first pre-order: the word, then each extension followed by its own extensions. A word
	 * with extension A (which has extension B) and extension C gives [word, A, B, C]. Extensions
	 * must not form a cycle, or the recursion never ends.
	 */
	private static List<Word> getAllWordExtensions(final Word word) {
		List<Word> extensions = new ArrayList<Word>();
		extensions.add(word);
		for (Word ext : word.getExtensions()) {
			extensions.addAll(getAllWordExtensions(ext));
		}
		return extensions;
	}
	
	/**
	 * Case-insensitive equality of the text values, so "Sie" matches "sie".
	 */
	private static boolean matchWords(final Word baseWord, final Word matchingWord) {
		return baseWord.getTextValue().equalsIgnoreCase(matchingWord.getTextValue());
	}
	
	/**
	 * Result order follows the base entities, and within each the matching entities.
	 */
	public static Result getResult(Document baseDocument, Document matchingDocument, FraunhoferScoring scoring) {
		foundWords.clear();
		Result result = new Result();
		
		// for each Entity in baseDocument
		for (Entity baseEntity : baseDocument.getEntities()) {
			// for each Entity in matchingDocument
			for (Entity matchingEntity : matchingDocument.getEntities()) {
				EntityMatch tmpMatch = getMatching(baseEntity, matchingEntity, scoring);
				if (!tmpMatch.isEmpty())
				{	
					result.addMatch(tmpMatch);
				}
			}
		}
		
		return result;
	}
	
	/**
	 * The result holds either no match or exactly one.
	 */
	public static Result getResult(Entity baseEntity, Entity matchingEntity, FraunhoferScoring scoring) {
		foundWords.clear();
		Result result = new Result();
		
		EntityMatch tmpMatch = getMatching(baseEntity, matchingEntity, scoring);
		if (!tmpMatch.isEmpty())
		{	
			result.addMatch(tmpMatch);
		}
		return result;
	}
}
