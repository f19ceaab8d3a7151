package app.offline.sync;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.params2.AppLogger;
import app.params2.ProjectMigrator;

import com.prirerex.lib.offline_resource.model.Project;
import com.prirerex.lib.offline_resource.model.ResourceConfigKt;

import image.glide.GlideOptionsFactory;

import java.util.List;

/**
 * Migrates each main-package project of type 6 to packageName. A null list does nothing.
 */
public final class ProjectLoader implements SuspendAction {
    public final String packageName;
    public final List<Project> projects;

    public ProjectLoader(List<Project> projects2, String packageName) {
        this.projects = projects2;
        this.packageName = packageName;
    }

    @Override
    public final Object run(Continuation<? super Unit> completion) {
        // Each migration has its own catch, so one failing project logs the error and the
        // remaining projects are still migrated.
        try {
            List<Project> projects2 = this.projects;
            if (projects2 != null) {
                for (Project project : projects2) {
                    if (project.getType() == 6 && ResourceConfigKt.isMainPackage(project)) {
                        ProjectMigrator migrator = ProjectMigrator.INSTANCE;
                        String pkgName = this.packageName;
                        migrator.getClass();
                        try {
                            ProjectMigrator.migrateProject(project, pkgName);
                        } catch (Exception e) {
                            AppLogger.instance.e("0261237faa4", GlideOptionsFactory.appendException("Mnk,raPsetcr:nkreureoargg ie ,igaTEna", new StringBuilder(), e), e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            String errMsg = GlideOptionsFactory.appendException("Mnk,raPsetcr:nkreureoargg ie ,igaTEna", new StringBuilder(), e);

            AppLogger.instance.e("0261237faa4", errMsg, e);
        }
        // Always completes with Unit, so the launcher never observes a failure or a suspension.
        return Unit.INSTANCE;
    }
}
