package com.privavik.eclipse.code.ui.common;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Base class of the Privavik UI plug-ins.
 */
public abstract class AbstractPrivavikUIPlugin extends AbstractUIPlugin {
	/**
	 * Puts into the registry, under each path, the image at that path in this plug-in's bundle.
	 */
	protected void addImagesToRegistry(ImageRegistry reg, String[] paths) {
		for (String path : paths) {
			reg.put(path, ImageDescriptor.createFromURL(getBundle().getEntry(path)));
		}
	}
}
