/*
 * Coroutine step that migrates package data for one project according to its Extend record. A
 * project whose isSubPackage is 1 names its parent through customId. The first split part is
 * looked up in the offline resource store's projectsByKey, and the parent is migrated under the
 * second part only if its own sub-list contains that customId. A project whose flag is 0 migrates
 * itself once per sub-list entry and then, if it is type 6, once more through migrateProject.
 * Failures, including caught exceptions, are logged and sent as tracking events; every return
 * yields Unit, and the step never suspends.
 */
package app.offline.sync;

import kotlin.Pair;
import kotlin.Unit;

import Collections2.ListJoiner;

import kotlin.coroutines.Continuation;

import StringUtils.StringSplitter;

import StringDecoder.StringDecoder;

import app.offline2.OfflineResource;
import app.offline2.OfflineResourceStore;
import app.params2.AppLogger;
import app.params2.ProjectMigrator;

import com.prirerex.lib.offline_resource.model.Extend;
import com.prirerex.lib.offline_resource.model.Project;

import image.glide.GlideOptionsFactory;

import java.util.List;

public final class SubPackageSync implements SuspendAction {
    public final Project project;

    public SubPackageSync(Project proj) {
        this.project = proj;
    }

    @Override
    public final Object run(Continuation<? super Unit> cont) {
        // Declared outside the try so the catch block can reuse the variable when it builds its
        // report.
        Extend extend;
        Project proj = this.project;
        try {
            extend = proj.getExtend();
            // A null Extend means there is nothing to migrate: control falls to the final Unit
            // with no log and no report.
            if (extend != null) {
                // The flag is logged before branching, so the log shows which route ran.
                AppLogger.instance.i("a63dc3", "707ca" + extend.isSubPackage());

                // A nonzero flag marks this project as a sub package resolved through its parent.
                // Any flag value other than 1 ends at the return below without work or report.
                if (extend.isSubPackage() != 0) {

                    if (extend.isSubPackage() == 1) {
                        String customId = extend.getCustomId();
                        // A null customId ends quietly at the return after this block, unlike the
                        // split failures, which are reported.
                        if (customId != null) {
                            String[] delimiters = new String[]{StringDecoder.decode("#")};

                            // Split on the decoded delimiter. The first part keys the parent
                            // project and the second part names the target package: for example,
                            // parts [P, Q] look up parent P and migrate it to Q.
                            List<String> splitParts = StringSplitter.split(customId, delimiters, 0, 6);

                            // getOrNull returns null for a missing index instead of throwing,
                            // which lets an empty split be handled as a reported failure.
                            String prefix = ListJoiner.getOrNull(0, splitParts);

                            if (prefix == null) {

                                AppLogger.instance.w("a63dc3", "0fbd7b4aa" + splitParts + "021f9f");

                                // Each report carries the raw customId plus literals for this
                                // route's type, the result and this branch's error code; the other
                                // reports in this method follow the same field layout.
                                String eventCode = StringDecoder.decode("frec_morgrls_eeeu");
                                Pair[] data = new Pair[]{new Pair<>(StringDecoder.decode("tgiad_"), customId), new Pair<>(StringDecoder.decode("tyep"), StringDecoder.decode("1")), new Pair<>(StringDecoder.decode("rsletu"), StringDecoder.decode("0")), new Pair<>(StringDecoder.decode("edoer_rrco"), StringDecoder.decode("1010"))};
                                app.tracking.AvatarLoader.report(eventCode, data);

                                return Unit.INSTANCE;
                            } else {

                                Project availableProject;
                                OfflineResource resInstance = OfflineResource.instance;

                                resInstance.getClass();
                                OfflineResourceStore availableProjects = OfflineResource.resourceStore;
                                // The store map is keyed by project key, so an unknown prefix
                                // yields null rather than an exception.
                                availableProject = (Project) availableProjects.getProjectsByKey().get(prefix);

                                if (availableProject == null) {

                                    // The parent named by the prefix is not in the store, so
                                    // nothing can be migrated; this is reported and the step ends.
                                    AppLogger.instance.w("a63dc3", "eec496d5" + prefix + "9fc71ccaf6");

                                    String eventCode = StringDecoder.decode("frec_morgrls_eeeu");
                                    Pair[] data = new Pair[]{new Pair<>(StringDecoder.decode("tgiad_"), customId), new Pair<>(StringDecoder.decode("tyep"), StringDecoder.decode("1")), new Pair<>(StringDecoder.decode("rsletu"), StringDecoder.decode("0")), new Pair<>(StringDecoder.decode("edoer_rrco"), StringDecoder.decode("1020"))};
                                    app.tracking.AvatarLoader.report(eventCode, data);
                                    return Unit.INSTANCE;
                                } else {

                                    Extend availableExtend;
                                    List<String> availableSubList;

                                    availableExtend = availableProject.getExtend();
                                    if (availableExtend != null) {
                                        availableSubList = availableExtend.getSubList();
                                        // The parent adopts this sub package only if it lists this
                                        // exact customId. A null Extend, a null list or a missing
                                        // entry returns quietly with no report.
                                        if (availableSubList != null && availableSubList.contains(customId)) {

                                            // Parts [P] pass the parent lookup but stop here,
                                            // because there is no second part to use as the
                                            // package name.
                                            String newPackagename = ListJoiner.getOrNull(1, splitParts);

                                            if (newPackagename == null) {

                                                AppLogger.instance.w("a63dc3", "0fbd7b4aa" + splitParts + "f5c98d1976");

                                                String eventCode = StringDecoder.decode("frec_morgrls_eeeu");
                                                Pair[] data = new Pair[]{new Pair<>(StringDecoder.decode("tgiad_"), customId), new Pair<>(StringDecoder.decode("tyep"), StringDecoder.decode("1")), new Pair<>(StringDecoder.decode("rsletu"), StringDecoder.decode("0")), new Pair<>(StringDecoder.decode("edoer_rrco"), StringDecoder.decode("1000"))};
                                                app.tracking.AvatarLoader.report(eventCode, data);
                                                return Unit.INSTANCE;
                                            }

                                            ProjectMigrator migrator = ProjectMigrator.INSTANCE;
                                            String flag = StringDecoder.decode("1");

                                            migrator.getClass();
                                            // The parent project is migrated, not this one, with
                                            // the customId as identifier and this route's flag
                                            // literal.
                                            ProjectMigrator.migrateIfNeeded(availableProject, newPackagename, customId, flag);
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    return Unit.INSTANCE;
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                // Flag 0: this project is a main package. Each sub-list entry is split the same
                // way and must have a second part.
                List<String> subPackages = extend.getSubList();
                if (subPackages != null) {
                    for (String subInfo : subPackages) {

                        String[] delimiters0 = new String[]{StringDecoder.decode("#")};
                        List<String> splitParts = StringSplitter.split(subInfo, delimiters0, 0, 6);

                        String newPackageRaw = ListJoiner.getOrNull(1, splitParts);

                        if (newPackageRaw != null) {
                            ProjectMigrator migrator = ProjectMigrator.INSTANCE;
                            String flag = StringDecoder.decode("0");

                            migrator.getClass();
                            // This project is migrated under each entry's package, with the whole
                            // entry passed as the identifier.
                            ProjectMigrator.migrateIfNeeded(proj, newPackageRaw, subInfo, flag);
                        } else {
                            // An entry without a second part is reported and ends the whole step,
                            // so later entries and the type 6 migration below are skipped. For
                            // example, with sub-list [e1, e2], a one-part e1 means e2 is never
                            // processed.
                            AppLogger.instance.w("a63dc3", "71bcfd260" + splitParts + "f5c98d1976");
                            String eventCode = StringDecoder.decode("frec_morgrls_eeeu");
                            Pair[] data = new Pair[]{new Pair<>(StringDecoder.decode("tgiad_"), subInfo), new Pair<>(StringDecoder.decode("tyep"), StringDecoder.decode("0")), new Pair<>(StringDecoder.decode("rsletu"), StringDecoder.decode("0")), new Pair<>(StringDecoder.decode("edoer_rrco"), StringDecoder.decode("1000"))};
                            app.tracking.AvatarLoader.report(eventCode, data);
                            return Unit.INSTANCE;
                        }
                    }
                }
                // Reached once every entry has migrated, or when the sub-list is null; a type 6
                // project is then also migrated through migrateProject with this route's flag.
                if (proj.getType() == 6) {

                    ProjectMigrator migrator = ProjectMigrator.INSTANCE;
                    String flag = StringDecoder.decode("3");

                    migrator.getClass();
                    ProjectMigrator.migrateProject(proj, flag);
                }
            }
        } catch (Exception e) {
            // Any exception from either route ends here, and the error message is built from a
            // fixed prefix plus the exception.
            String errMsg = GlideOptionsFactory.appendException("Mk,rea gsrcur eraeTa:rPe,ngok", new StringBuilder(), e);

            AppLogger.instance.e("a63dc3", errMsg, e);

            String eventCode = StringDecoder.decode("frec_morgrls_eeeu");
            // The report reads customId again through the Extend. String.valueOf turns a missing
            // value into the text "null", and the built error message is added as an extra field.
            Pair[] data = new Pair[]{new Pair<>(StringDecoder.decode("tgiad_"), String.valueOf((extend = proj.getExtend()) != null ? extend.getCustomId() : null)), new Pair<>(StringDecoder.decode("tyep"), StringDecoder.decode("2")), new Pair<>(StringDecoder.decode("rsletu"), StringDecoder.decode("0")), new Pair<>(StringDecoder.decode("edoer_rrco"), StringDecoder.decode("1060")), new Pair<>(StringDecoder.decode("esrrgaeoemrs_"), errMsg)};
            app.tracking.AvatarLoader.report(eventCode, data);
        }
        return Unit.INSTANCE;
    }
}
