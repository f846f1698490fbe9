package de.fraunhofer.isst.wbmp.pipeline;

import de.fraunhofer.isst.wbmp.model.Entity;

/**
 * A filter of the pipeline that works on an entity.
 */
public interface IEntityFilter {

	/**
	 * Filters the given entity.
	 * 
	 * @param entity the entity to be filtered
	 * @return whether the entity could be filtered
	 */
	boolean filter(Entity entity);
}
