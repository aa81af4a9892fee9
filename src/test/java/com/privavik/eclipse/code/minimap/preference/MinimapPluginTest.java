/*
 * Integration tests that start every class-path bundle once in a temporary workspace through
 * MinimapHost, then check the Minimap plug-in's life cycle, its preference store, its icons and
 * its preference page. The workspace and framework are static, so all tests share one running
 * framework and one preference store, and each test sets any value it checks before checking it.
 */
package com.privavik.eclipse.code.minimap.preference;

import static org.junit.Assert.*;

import com.privavik.eclipse.code.minimap.MinimapHost;
import com.privavik.eclipse.code.minimap.PdeToolsPlugin;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.jface.preference.IPersistentPreferenceStore;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.launch.Framework;

public class MinimapPluginTest {
	private static Path workspace;
	private static Framework framework;

	@BeforeClass
	public static void start() throws Exception {
		// Creates the Display on this thread before the bundles start, so the image registry and
		// the Shell used later have one.
		new Display();
		workspace = Files.createTempDirectory("workspace");
		framework = MinimapHost.start(workspace.toString());
	}

	@AfterClass
	public static void stop() throws Exception {
		framework.stop();
	}

	@Test
	public void lifeCycle() throws Exception {
		var bundle = PdeToolsPlugin.getDefault().getBundle();
		bundle.stop();
		// Stopping the bundle clears the plug-in's shared instance, and starting it sets that
		// instance again.
		assertNull(PdeToolsPlugin.getDefault());
		bundle.start();
		assertNotNull(PdeToolsPlugin.getDefault());
	}

	@Test
	public void storeHasDefaultsAndSavesToWorkspace() throws Exception {
		IPreferenceStore store = PdeToolsPlugin.getPDEToolPreferenceStore();
		assertSame(store, PdeToolsPlugin.getPDEToolPreferenceStore());
		assertTrue(store.getDefaultBoolean("crazy-outline-invert-swipe-gesture"));
		assertEquals(40, store.getDefaultInt("crazy-fog-transparency"));
		store.setValue("crazy-fog-transparency", 85);
		((IPersistentPreferenceStore) store).save();
		// Takes the first saved .prefs file under the workspace; get fails the test if saving
		// wrote none.
		Path prefs = Files.walk(workspace).filter(f -> f.toString().endsWith(".prefs")).findFirst().get();
		assertTrue(Files.readString(prefs).contains("crazy-fog-transparency=85"));
	}

	@Test
	public void iconsComeFromTheBundleNotAsMissingImages() {
		for (String key : new String[] { PdeToolsPlugin.IMG_GRAB, PdeToolsPlugin.IMG_HAND }) {
			assertEquals(16, PdeToolsPlugin.getDefault().getImageRegistry().get(key).getBounds().width);
		}
	}

	@Test
	public void pageLoadsRestoresAndStores() {
		IPreferenceStore store = PdeToolsPlugin.getPDEToolPreferenceStore();
		store.setValue("crazy-fog-transparency", 170);
		MinimapPreferencePage page = new MinimapPreferencePage();
		page.createControl(new Shell());
		// With nothing edited, this writes back the loaded 170 unchanged; performDefaults then
		// resets the field to 40, which the second performOk stores.
		page.performOk();
		assertEquals(170, store.getInt("crazy-fog-transparency"));
		page.performDefaults();
		page.performOk();
		assertEquals(40, store.getInt("crazy-fog-transparency"));
	}
}
