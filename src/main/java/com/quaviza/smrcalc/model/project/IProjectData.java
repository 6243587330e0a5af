package com.quaviza.smrcalc.model.project;

import java.io.Serializable;

/**
 * Solely interface to ensure and allow any kind of addable project data
 * to the project container. This means the serialization and to implement
 * the marker interface is the solely requirement.
 *  
 */
public interface IProjectData extends Serializable {
}
