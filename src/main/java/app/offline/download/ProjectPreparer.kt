package app.offline.download

import app.offline.sync.ProjectLoader
import app.offline.sync.SubPackageSync
import app.offline2.OfflineResource
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lib.offline_resource.flow.ResourceFlow
import com.prirerex.lib.offline_resource.model.isMainPackage

class ProjectPreparer(val flow: ResourceFlow) : ResourceFlow.Step {

    /**
     * A project that matches neither branch just proceeds. proceed runs only if the chosen run()
     * returns without throwing.
     */
    override suspend fun execute() {
        val project = flow.project
        when {
            // Sub-package sync: types 6..7 that are the main package or flagged as sub-package
            project.type in 6..7 && (project.isMainPackage || project.extend?.isSubPackage == 1) ->
                SubPackageSync(project).run()

            // Type 2 with custom id "000000": load the projects of the current config
            project.type == 2 && project.extend?.customId == "000000" -> {
                val config = OfflineResource.resourceStore.currentConfig()
                ProjectLoader(config?.projects, StringDecoder2.decode("4")).run()
            }
        }
        flow.proceed()
    }
}
