package de.fraunhofer.isst.wbmp.tool;

import de.fraunhofer.isst.wbmp.matching.EntityMatcher;
import de.fraunhofer.isst.wbmp.matching.FraunhoferScoring;
import de.fraunhofer.isst.wbmp.matching.Result;
import de.fraunhofer.isst.wbmp.model.Document;
import de.fraunhofer.isst.wbmp.model.ExtensionKind;
import de.fraunhofer.isst.wbmp.pipeline.Pipeline;

import java.util.HashMap;
import java.util.Map;

/**
 * This is a class for a specific, simple configuration of the pipeline. With this
 * class the user is able to modify only the scoring mapping and pass two documents to
 * the pipeline.
 */
public class Tool {
	
	/** A map to have a scoring for a type of relations between entities. */
	private Map<ExtensionKind, Float> scoreMapping;
	
	/** A map to have a scoring for an origin. */
	private Map<String, Float> originMapping;
	
	/** The base document to work with. */
	private Document baseDocument;
	
	/** The document to match with the base document. */
	private Document matchingDocument;

	/** The result of the pipeline. */
	private Result result;
	
	/** The pipeline which is used for execution. */
	private Pipeline pipeline;
	
	/** Whether the result has to be computed again. */
	private boolean statusChanged;
	
	/**
	 * Constructs a new Tool object.
	 * 
	 * @param pipeline		the pipeline of the filters
	 */
	public Tool( Document baseDoc, Document matchingDoc, Pipeline pipeline) {
		this.scoreMapping = new HashMap<ExtensionKind, Float>();
		this.originMapping = new HashMap<String, Float>();
		this.baseDocument = null;
		this.matchingDocument = null;
		this.result = null;
		this.pipeline = null;
		// Starts true so the first call to execute always computes a result.
		this.statusChanged = true;
		
		if(baseDoc == null || matchingDoc == null){
			throw new IllegalArgumentException("One of the documents is empty.");
		}
		
		if(pipeline == null) {
			throw new IllegalArgumentException("The pipeline is not allowed to be null");
		}

		//then set the default mapping
		this.scoreMapping = getDefaultExtensionKindMapping();
		// Defaults are set after validation. The mapping setters only merge into these maps.
		this.originMapping = getDefaultOriginMapping();
		this.baseDocument = baseDoc;
		this.matchingDocument = matchingDoc;
		this.pipeline = pipeline;
		
		
	}
	
	/**
	 * Executes the pipeline and creates a Result object.
	 * 
	 * @return the result as a Result object
	 */
	public final Result execute() {
		// Result is cached and recomputed only after a document, pipeline or mapping setter sets
		// statusChanged.
		if (statusChanged) {
			
			// Both documents are run through the pipeline before matching, and matching uses the
			// processed documents.
			this.pipeline.execute(baseDocument);
			this.pipeline.execute(matchingDocument);
			this.result = EntityMatcher.getResult(
					this.baseDocument, 
					this.matchingDocument, 
					new FraunhoferScoring(this.scoreMapping, this.originMapping));
		}
		
		// Cleared after every call, so repeated calls return the same Result instance until a
		// setter changes something.
		statusChanged= false;
		
		return result;
	}

	/**
	 * Override the existing mappings for scoring the ExtensionKind with new ones.
	 * 
	 * @param mappings	new scoring for ExtensionKind
	 */
	public final void setscoreMapping(final Map<ExtensionKind, Float> mappings) {
		// Merges by key: keys in mappings replace existing values, and other keys keep their
		// current values. mappings must not be null.
		for (ExtensionKind extKind : mappings.keySet()) {
			//old key-value-pair will be deleted if there is one
			this.scoreMapping.remove(extKind);
			
			//add the new one
			this.scoreMapping.put(extKind, mappings.get(extKind));
		}	
		this.statusChanged = true;
	}
	
	/**
	 * Same merge rule as setscoreMapping, but for origin scores. Keys not passed in keep their
	 * defaults.
	 */
	public final void setOriginMapping(final Map<String, Float> mappings) {
		for (String origin : mappings.keySet()) {
			this.originMapping.remove(origin);
			
			this.originMapping.put(origin, mappings.get(origin));
		}
		this.statusChanged = true;
	}
	
	/**
	 * Default score per origin key.
	 */
	private Map<String, Float> getDefaultOriginMapping() {
		Map<String, Float> mapping = new HashMap<String, Float>();

		mapping.put("one", 0.8f);
		mapping.put("and", 0.7f);
		mapping.put("another", 0.85f);
		mapping.put("*", 1.0f);
		
		return mapping;
	}
	
	/**
	 * Default score per ExtensionKind. Kinds not listed here have no entry unless setscoreMapping
	 * adds one.
	 */
	private Map<ExtensionKind, Float> getDefaultExtensionKindMapping() {
		Map<ExtensionKind, Float> mapping = new HashMap<ExtensionKind, Float>();
		
		mapping.put(ExtensionKind.COOCCURRENCE, 0.7f);
		mapping.put(ExtensionKind.SYNONYME, 0.85f);
		mapping.put(ExtensionKind.TAXONOMYPREDECESSOR, 0.5f);
		mapping.put(ExtensionKind.UNKNOWN, 0.3f);
		
		return mapping;
	}
	
	
	/**
	 * Null leaves the document and the cached result untouched and only prints a message. No
	 * exception is thrown.
	 */
	public final void setBaseDocument(Document doc) {
		
		if( doc != null) {
			this.baseDocument = doc;
			this.statusChanged = true;		
		}
		else{
			System.err.println("Parameter null. Nothing changed.");
		}
	}
	
	public final void setMatchingDocument(Document doc) {
		
		if( doc != null) {
			this.matchingDocument = doc;
			this.statusChanged = true;		
		}
		else{
			System.err.println("Parameter null. Nothing changed.");
		}
		
	}
	
	public final void setPipeline( Pipeline pipe) {
		
		if( pipe != null){
			this.pipeline = pipe;
			this.statusChanged = true;
		}
		else{
			System.err.println("Input is null. Nothing changed.");		
		}
	}
}
