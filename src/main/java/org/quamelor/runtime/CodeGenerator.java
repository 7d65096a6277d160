/*
 * Contract for writing code generated from a model into an output directory.
 */
package org.quamelor.runtime;

import java.io.File;
import java.io.IOException;

import org.quamelor.cmodel.CModel;

public interface CodeGenerator {
	public void generate(CModel model, File outputDir) throws IOException;

}
