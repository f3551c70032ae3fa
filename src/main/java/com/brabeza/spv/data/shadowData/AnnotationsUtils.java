/*
 * Static helpers that read and change task annotations inside the project data held by the
 * ShadowDataFileManager singleton, so each call acts on whatever the last refresh or
 * setProjectData left there. Lookups return null or an empty Vector when the project data or the
 * task is missing. addAnnotation instead creates the project data and the task on demand. Writing
 * to disk is left to the manager's save.
 */
package com.brabeza.spv.data.shadowData;

import java.util.Vector;

public class AnnotationsUtils {

    public AnnotationsUtils() {
    }

    /**
     * Adds annotation to specified taskId/annotationId
     *
     * @param annotationId if not exists it will be created
     */
    public static void addAnnotation(String annotationTitle, String annotationText, int taskId, long annotationId) {
        SPVProjectData projectData = ShadowDataFileManager.getInstance().getProjectData();
        if (projectData == null) {
            projectData = new SPVProjectData();
            ShadowDataFileManager.getInstance().setProjectData(projectData);
        }
        TaskData task = null;

        // The loop condition stops at the first task whose id matches, so with duplicate ids the
        // earliest one is used, as in findTask.
        for (int i = 0; task == null && i < projectData.getTasks().size(); i++) {
            if (projectData.getTasks().get(i).getId() == taskId)
                task = projectData.getTasks().get(i);
        }

        //if task with id not found then create it and add
        if (task == null) {
            task = new TaskData();
            task.setId(taskId);
            projectData.addTask(task);
        }

        // findAnnotation returns null for ids of zero or below, so such ids always lead to a fresh
        // Annotation.
        Annotation annotation = findAnnotation(taskId, annotationId);
        if (annotation == null) {
            annotation = new Annotation();
        }
        annotation.setTitle(annotationTitle);
        annotation.setText(annotationText);
        // The annotation is handed to the task whether it was found or newly made; TaskData
        // decides what adding an existing one does.
        task.addAnnotation(annotation);
    }

    public static Annotation findAnnotation(int taskId, long annotationId) {
        // Zero and negative ids mean no annotation, so the lookup is skipped.
        if (annotationId <= 0) return null;


        SPVProjectData projectData = ShadowDataFileManager.getInstance().getProjectData();
        if (projectData == null) return null;
        TaskData taskData = projectData.findTask(taskId);
        if (taskData == null || taskData.getAnnotations() == null) return null;
        for (Annotation annotation : taskData.getAnnotations()) {
            if (annotation.getId() == annotationId) return annotation;
        }
        return null;
    }

    /**
     * @param taskId
     * @return task annotations or empty vector
     */
    public static Vector<Annotation> getAnnotations(int taskId) {
        SPVProjectData projectData = ShadowDataFileManager.getInstance().getProjectData();
        if (projectData == null)
            return new Vector<Annotation>();
        TaskData taskData = projectData.findTask(taskId);
        if (taskData == null)
            return new Vector<Annotation>();
        return taskData.getAnnotations();
    }

    /**
     * @param taskId
     * @return first task annotation or null
     */
    public static Annotation getFirstAnnotation(int taskId) {
        SPVProjectData projectData = ShadowDataFileManager.getInstance().getProjectData();
        if (projectData == null)
            return null;
        TaskData taskData = projectData.findTask(taskId);
        if (taskData == null)
            return null;
        return taskData.getAnnotations().size() > 0 ? taskData.getAnnotations().get(0) : null;
    }

    /**
     * taskId is unboxed when passed to findTask, so a null taskId throws NullPointerException.
     */
    public static void removeAnnotation(Integer taskId, long annotationId) {

        SPVProjectData projectData = ShadowDataFileManager.getInstance().getProjectData();
        if (projectData == null) return;

        TaskData t = projectData.findTask(taskId);
        if (t != null){
            // a probe annotation carrying only the id selects the one to remove
            Annotation a = new Annotation();
            a.setId(annotationId);
            // Vector.remove(Object) removes only the first element equal to the probe, and the
            // match depends on how Annotation defines equals.
            t.getAnnotations().remove(a);
        }

    }
}
