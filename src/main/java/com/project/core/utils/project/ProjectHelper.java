package com.project.core.utils.project;

import app.App;

/**
 * The project this app is registered under on the upgrade service.
 */
public class ProjectHelper {
    private static String projectId;

    /** The project id is the package name; it is read once and kept until refresh. */
    public static synchronized String getProjectId() {
        if (projectId == null) {
            projectId = App.getInstance().application.getPackageName();
        }
        return projectId;
    }

    /** Drops the kept id, so the next getProjectId reads it again. */
    public static synchronized void refresh() {
        projectId = null;
    }
}
