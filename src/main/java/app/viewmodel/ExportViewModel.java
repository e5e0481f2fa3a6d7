package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.boot.StartupMapper;
import app.data5.SystemStatusSource;
import app.datastore.flow.FlowMapper2;
import app.device.DirectoryWatcher;
import app.device.UsageExporter;
import app.device.UsageFileScanner;
import app.monitor.AppUsageMonitor;

import java.io.File;

public final class ExportViewModel extends ViewModel {
	public final L7.m0_2 state;

	public ExportViewModel(SystemStatusSource systemStatusSource) {
		// The exporter's context supplies the app-private files directory that holds exports.
		UsageExporter usageExporter = (UsageExporter) ((o6.a_2) (e6.a_2) ((AppUsageMonitor) systemStatusSource.holder.b).f).get();
		File file = new File(usageExporter.context.getFilesDir(), "export");
		// The directory is created before the watcher is built on it.
		if (!file.exists()) {
			file.mkdirs();
		}
		// Each change in the export directory is rescanned by UsageFileScanner, so the exposed
		// state follows files added or removed there.
		L7.c_2 directoryChanges = L7.r0_2.h(new DirectoryWatcher(file, null));
		M7.o_2 exportFiles = L7.r0_2.w(new FlowMapper2(directoryChanges, 5), new UsageFileScanner(usageExporter, null));
		Q7.d_2 coroutineContextKey = I7.S_2.b;
		L7.i exportFlow = L7.r0_2.u(L7.r0_2.u(exportFiles, coroutineContextKey), coroutineContextKey);
		StartupMapper startupMapper = new StartupMapper(exportFlow, 14);
		// State is held in this view model's scope.
		this.state = L7.r0_2.z(L7.r0_2.u(new FlowMapper2(startupMapper, 20), coroutineContextKey), ViewModelKt.a(this), L7.u0_2.b, G7.h_2.b);
	}
}
