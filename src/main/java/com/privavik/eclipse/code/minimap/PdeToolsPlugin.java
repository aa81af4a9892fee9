/*
 * Bundle activator that publishes its running instance through a static field between start and
 * stop and registers two icon paths in its image registry. It also builds, on first request, a
 * shared instance-scoped preference store whose qualifier differs from PLUGIN_ID and seeds its
 * defaults. The store accessor reads the static instance, so it may be called only while the
 * bundle is started.
 */
package com.privavik.eclipse.code.minimap;

import com.privavik.eclipse.code.ui.common.AbstractPrivavikUIPlugin;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class PdeToolsPlugin extends AbstractPrivavikUIPlugin {
	/** Plugin Id */
	public static final String PLUGIN_ID = "com.privavik.eclipse.minimap";
	/** Key for the grab icon */
	public static final String IMG_GRAB = "icons/grab.gif";
	/** Key for the hand icon */
	public static final String IMG_HAND = "icons/hand.gif";

	/**
	 * Set in start and cleared in stop, so getDefault returns null outside the bundle's active
	 * period.
	 */
	private static PdeToolsPlugin plugin;
	private IPreferenceStore prefStore;

	/**
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Assigned after super.start, so if base startup throws the instance is never published.
		plugin = this;
	}

	/**
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static PdeToolsPlugin getDefault() {
		return plugin;
	}

	@Override
	protected void initializeImageRegistry(ImageRegistry reg) {
		// The icon paths double as registry keys, so callers look images up with IMG_GRAB or
		// IMG_HAND.
		addImagesToRegistry(reg, new String[] { IMG_GRAB, IMG_HAND });
	}

	public static IPreferenceStore getPDEToolPreferenceStore() {
		// Dereferences the static instance without a check, so this needs the bundle to be
		// started; the store is created once and reused.
		if (plugin.prefStore == null) {
			plugin.prefStore = new ScopedPreferenceStore(InstanceScope.INSTANCE, "net.jeeeyul.pdetools");
			// Defaults apply only where the store holds no saved value.
			plugin.prefStore.setDefault("crazy-outline-invert-swipe-gesture", true);
			plugin.prefStore.setDefault("crazy-fog-transparency", 40);
		}
		return plugin.prefStore;
	}
}
