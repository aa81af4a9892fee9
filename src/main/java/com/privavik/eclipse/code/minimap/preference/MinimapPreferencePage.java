/*
 * Preference page with one slider that edits the fog transparency value in the plugin's shared
 * store. The constructor attaches the store, createFieldEditors builds the slider, and initialize
 * and performDefaults fill it from saved or default values.
 */
package com.privavik.eclipse.code.minimap.preference;

import com.privavik.eclipse.code.minimap.PdeToolsPlugin;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.ScaleFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class MinimapPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	private ScaleFieldEditor transparencyField;

	public MinimapPreferencePage() {
		super(FieldEditorPreferencePage.GRID);
		setPreferenceStore(PdeToolsPlugin.getPDEToolPreferenceStore());
	}

	public void init(IWorkbench workbench) {
	}

	@Override
	protected void createFieldEditors() {
		// Range 0 to 255 with step and page step 17, giving 16 slider positions (0, 17, …, 255).
		this.transparencyField = new ScaleFieldEditor("crazy-fog-transparency", "Fog Transparency:",
				getFieldEditorParent(), 0, 255, 17, 17);
		transparencyField.setPreferenceStore(getPreferenceStore());
		addField(transparencyField);
	}

	@Override
	protected void initialize() {
		// Runs after createFieldEditors, so the field is already built here.
		transparencyField.load();
	}

	@Override
	protected void performDefaults() {
		transparencyField.loadDefault();
	}

}
