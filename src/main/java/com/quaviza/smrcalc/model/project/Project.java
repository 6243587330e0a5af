package com.quaviza.smrcalc.model.project;

import com.quaviza.smrcalc.model.common.RoofBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Data container holding data for the MVC connection in case
 * of project save and reload operations. Therefore the roof
 * data is getting serialized and restored during the save and
 * reload process.
 * The project data enables the extension by project specific
 * data.
 * 
 */
public final class Project implements Serializable {

	// ==== LOCAL FIELD

	/**
	 * The list of all data objects contained within this current project.
	 */
	private List<IProjectData> data = new ArrayList<IProjectData>();


	// ==== Internal management

	/**
	 * Adds the given data instance to the internal list when not present.
	 *
	 * @param d The data instance to be added to the list
	 */
	private void addData(IProjectData d) {
		if (!this.data.contains(d)) {
			this.data.add(d);
		}
	}

	/**
	 * Removes the data corresponding to an instance of the given type in case of
	 * the presence of that element within the contained collection. 
	 *
	 * @param clazz The class to test the presence for
	 */
	private void removeData(Class<? extends IProjectData> clazz) {
		IProjectData toBeRemoved = null;

		for (IProjectData d : this.data) {
			if (clazz.isInstance(d)) {
				toBeRemoved = d;
				break;
			}
		}

		if (toBeRemoved != null) {
			this.data.remove(toBeRemoved);
		}
	}

	/**
	 * Accessor for the data instance corresponding to the given data type. In case of a
	 * not containing instance the method just returns <code>null</code>
	 *
	 * @param clazz The class to search for within the datatypes
	 * @return The data instance found for the given type
	 */
	@SuppressWarnings("unchecked")
	private <T extends IProjectData> T getData(Class<T> clazz) {
		for (IProjectData d : this.data) {
			if (clazz.isInstance(d)) {
				return (T)d;
			}
		}
		return null;
	}


	// ==== Data management

	/**
	 * Adds a roofdata instance to the project.
	 *
	 * @param rd The roof data instance to be put
	 */
	public void setRoofData(RoofBase<?> rd) {
		this.removeData(RoofBase.class);
		this.addData(rd);
	}

	/**
	 * Retrieves the currently contained roofbase instance from the data container.
	 * If no instance is present the method will return <code>null</code>.
	 *
	 * @return The roofdata instance
	 */
	public RoofBase<?> getRoofData() {
		return this.getData(RoofBase.class);
	}

	/**
	 * Adds a project data instance to the project.
	 *
	 * @param pd The project data instance to be put
	 */
	public void setProjectData(ProjectData pd) {
		this.removeData(ProjectData.class);
		this.addData(pd);
	}
	
	/**
	 * Retrieves the currently contained project data instance from the data container.
	 * If no instance is present the method will return <code>null</code>.
	 *
	 * @return The project data instance
	 */
	public ProjectData getProjectData() {
		return this.getData(ProjectData.class);
	}
}
