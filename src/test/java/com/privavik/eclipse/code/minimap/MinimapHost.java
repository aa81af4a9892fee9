package com.privavik.eclipse.code.minimap;

import com.privavik.eclipse.code.minimap.preference.MinimapPreferencePage;

import java.util.Map;

import org.apache.felix.atomos.Atomos;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.launch.Framework;

/**
 * Stand-in for the Eclipse IDE: runs the bundles in Equinox and opens the Minimap page in a
 * preference dialog, as Window &gt; Preferences does.
 */
public class MinimapHost {
	/** Starts every bundle of the class path, keeping its state in workspace. */
	public static Framework start(String workspace) throws Exception {
		Framework framework = Atomos.newAtomos().newFramework(Map.of("osgi.instance.area", workspace,
				"org.osgi.framework.storage", workspace + "/.osgi",
				"org.osgi.framework.system.capabilities.extra",
				"osgi.extender;osgi.extender=osgi.component;version:Version=1.5,"
						+ "osgi.wiring.bundle;osgi.wiring.bundle=org.apache.batik.css;bundle-version:Version=1.17",
				"org.osgi.framework.system.packages.extra",
				"org.w3c.css.sac;org.w3c.css.sac.helpers;version=1.3,javax.servlet,javax.servlet.http,"
						+ "javax.servlet.jsp,org.apache.commons.beanutils,org.jdom,org.jdom.input"));
		framework.start();
		return framework;
	}

	public static void main(String[] args) throws Exception {
		Display display = new Display();
		Framework framework = start("target/workspace");
		PreferenceManager manager = new PreferenceManager();
		manager.addToRoot(new PreferenceNode("minimap", "Minimap", null, MinimapPreferencePage.class.getName()));
		new PreferenceDialog(null, manager).open();
		framework.stop();
		display.dispose();
	}
}
