/*
 * Binds the project's descriptive data to five text fields in both directions. An edit in any
 * field reaches the listener, which picks the ProjectData setter by comparing the event's document
 * with each field's document. The constructor and setProject copy the data the other way, into the
 * fields.
 */
package com.quaviza.smrcalc.ui.controller;

import com.quaviza.smrcalc.model.project.Project;
import com.quaviza.smrcalc.model.project.ProjectData;
import com.quaviza.smrcalc.ui.forms.ProjectDataPanelGUI;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

public class ProjectDataController implements DocumentListener {
	/**
	 * Not final: setProject swaps it, and the document listeners stay attached, so later edits go
	 * to the new project.
	 */
	private Project project;
	private ProjectDataPanelGUI gui;

	public ProjectDataController(Project project, ProjectDataPanelGUI gui) {
		this.project = project;
		this.gui = gui;

		// Listeners are attached before the first push, so that push also passes back through
		// pushToModel.
		initializeListeners();
		pushModelDataToGUI();
	}

	private void initializeListeners() {
		gui.getBuilding().getDocument().addDocumentListener(this);
		gui.getStreet().getDocument().addDocumentListener(this);
		gui.getCity().getDocument().addDocumentListener(this);
		gui.getDate().getDocument().addDocumentListener(this);
		gui.getAdditionalInfo().getDocument().addDocumentListener(this);
	}

	@Override
	public void changedUpdate(DocumentEvent evt) {
		pushToModel(evt.getDocument());
	}

	@Override
	public void insertUpdate(DocumentEvent evt) {
		pushToModel(evt.getDocument());
	}

	@Override
	public void removeUpdate(DocumentEvent evt) {
		pushToModel(evt.getDocument());
	}

	/**
	 * Matched by document reference, not content; a document that belongs to none of the five
	 * fields changes nothing.
	 */
	private void pushToModel(Document document) {
		// Re-read on every event, so edits always land in the current project's data.
		ProjectData data = project.getProjectData();

		if(gui.getBuilding().getDocument() == document) {
			data.setBuilding(gui.getBuilding().getText());
		} else if(gui.getAdditionalInfo().getDocument() == document) {
			data.setNotes(gui.getAdditionalInfo().getText());
		} else if(gui.getStreet().getDocument() == document) {
			data.setAddress(gui.getStreet().getText());
		} else if(gui.getCity().getDocument() == document) {
			data.setPostalCodeAndCity(gui.getCity().getText());
		} else if(gui.getDate().getDocument() == document) {
			data.setDate(gui.getDate().getText());
		}
	}

	public void setProject(Project project) {
		this.project = project;
		this.pushModelDataToGUI();
	}

	private void pushModelDataToGUI() {
		final ProjectData pd = project.getProjectData();

		// Each setText fires document events that come back through pushToModel into this same
		// ProjectData; the getter runs before setText, so the value read is the one finally
		// stored.
		gui.getBuilding().setText(pd.getBuilding());
		gui.getStreet().setText(pd.getAddress());
		gui.getCity().setText(pd.getPostalCodeAndCity());
		gui.getDate().setText(pd.getDate());
		gui.getAdditionalInfo().setText(pd.getNotes());
	}
}
