/*
 * Generation contract like CodeGenerator, but failing with GenerationException.
 */
package org.quamelor.runtime;

import java.io.File;

import org.quamelor.cmodel.CModel;

public interface GenerationService {
	public void generate(CModel model, File outputDir) throws GenerationException;

}
