/*
 * An activity that hosts the data-export screens in one container: the setup fragment first, then
 * progress, confirm and file-viewer fragments pushed onto the back stack. A single DataExport
 * object holds the chosen type and the running export's status and progress. Fragments reach it
 * through getExportState, and it survives configuration changes as the non-configuration instance.
 * Export and delete work runs as offline requests with UI callbacks. After a delete or a type
 * change, every fragment that implements Refreshable is told to redraw from that shared state.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.export;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.main.core.base.data.api.ApiService;
import app.main.core.base.data.export.DataExport;
import app.main.core.base.data.export.ExportFileType;
import app.main.core.base.data.export.ExportStatus;
import app.main.core.base.data.request.offline.export.DeleteExportRequest;
import app.main.core.base.data.request.offline.export.ExportDataRequest;
import app.main.core.base.data.util.ToastUtils;
import app.main.core.base.ui.Refreshable;
import app.main.core.base.ui.export.ExportRequestCallback;
import app.main.core.base.ui.export.flow.ExportConfirmFragment;
import app.main.core.base.ui.export.flow.ExportDialogFragment;
import app.main.core.base.ui.export.flow.ExportFlowListener;
import app.main.core.base.ui.export.flow.ExportProgressFragment;
import app.main.core.base.ui.export.setup.DataExportFragment;
import app.main.core.base.ui.export.setup.ExportSetupListener;
import app.main.core.base.ui.export.viewer.ExportFileViewerFragment;
import app.support.util.text.StringFormatter;

import com.fenvarex.appdetox.common.fam.utils.exceptions.LHException;
import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.callback.RequestUICallback;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;

import java.io.File;

public class DataExportActivity extends BaseCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback, ExportFlowListener, ExportSetupListener {

    public static final int DEFAULT_VALUE = 0;

    public DataExport exportState;

    public DataExportActivity() {
        super(false);
    }

    @Override
    public void deleteExportedFile(final DataExport exportFile) {

        delegate.showProgress(getString(R.string.msg_deleting_exported_data));
        final RequestUICallback callback = new RequestUICallback(delegate) {

            @Override
            public void onRequestFailure(LHException e) {
                super.onRequestFailure(e);
                ToastUtils.show(DataExportActivity.this, R.string.err_export_delete_failed);
            }

            @Override
            public void onRequestSuccess(Object response) {
                // The delete request reports its result as a Boolean. False still arrives as a
                // successful request and only changes the toast. Fragments are refreshed after
                // either toast, but not on onRequestFailure.
                final Boolean success = (Boolean) response;
                super.onRequestSuccess(success);
                if(success) {
                    ToastUtils.show(DataExportActivity.this, R.string.export_delete_succeed);
                } else {
                    ToastUtils.show(DataExportActivity.this, R.string.err_export_delete_failed);
                }
                refreshExportFragments();
            }
        };
        getOfflineRequestsManager().execute(new DeleteExportRequest(exportFile), callback);
    }

    @Override
    public void shareExportedFile(final DataExport exportFile) {

        final Intent target = new Intent(Intent.ACTION_SEND);
        // The authority must match the FileProvider declared for the app, or getUriForFile throws;
        // the File is rebuilt from the parent and name of the stored export file.
        final Uri fileUri = FileProvider.getUriForFile(DataExportActivity.this, "com.fenvarex.appdetox.qualitytime.fileprovider", new File(exportFile.file.getParent(), exportFile.file.getName()));

        // The read-grant flag lets the chosen app open the content URI, and the MIME type comes
        // from the provider so that receiving apps can filter by it.
        target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        target.putExtra(Intent.EXTRA_STREAM, fileUri);
        target.setType(getContentResolver().getType(fileUri));

        startActivity(Intent.createChooser(target, getString(R.string.export_share_data)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_data_export);
        // The export state is kept across configuration changes and built fresh otherwise;
        // getAppState() must return an ApiService.
        final Object retained = getLastCustomNonConfigurationInstance();
        exportState = retained instanceof DataExport ? (DataExport) retained
                : new DataExport(((ApiService) getAppState()).userInfo.getUserType());
        configureActionBar();
        // After a recreation the fragment manager restores its own fragments, so adding
        // DataExportFragment again would stack a second copy in the container.
        if (savedInstanceState != null) {
            return;
        }
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        final Fragment f = new DataExportFragment();
        final Bundle args = new Bundle();
        f.setArguments(args);
        supportFragmentManager.beginTransaction()
                .replace(com.google.android.material.R.id.container, f)
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action bar's up arrow behaves like back, popping a pushed flow fragment before
        // leaving the activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showExportDialog() {
        new ExportDialogFragment().show(getSupportFragmentManager(), null);
    }

    @Override
    public void startExport() {
        delegate.showProgress(getString(R.string.msg_exporting_data));
        // startTime is set on the shared state before the request that carries that state is
        // created.
        exportState.startTime = System.currentTimeMillis();
        final ExportRequestCallback callback = new ExportRequestCallback(this, delegate);
        getOfflineRequestsManager().execute(new ExportDataRequest(exportState), callback);
    }

    @Override
    public void onExportProgress(ExportStatus state, long progress, long total) {
        // Progress updates are only stored; nothing here redraws, so fragments see them when they
        // next read getExportState.
        exportState.state = state;
        exportState.progress = progress;
        exportState.total = total;
    }

    @Override
    public void showProgressFragment() {
        final ExportProgressFragment progressF = new ExportProgressFragment();
        // The four animators are enter, exit, pop-enter and pop-exit; addToBackStack makes back
        // undo this replace and play the pop pair.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right, R.animator.slide_out_left, R.animator.slide_in_right)
                .replace(com.google.android.material.R.id.container, progressF)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void showConfirmFragment() {

        final ExportConfirmFragment confirmF = new ExportConfirmFragment();
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right, R.animator.slide_out_left, R.animator.slide_in_right)
                .replace(com.google.android.material.R.id.container, confirmF)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public DataExport getExportState() {
        return exportState;
    }

    /**
     * Returning the state here is what lets onCreate pick it up again through
     * getLastCustomNonConfigurationInstance after a rotation.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return exportState;
    }

    /**
     * Only fragments currently attached to the support fragment manager are visited, and those
     * that do not implement Refreshable are skipped.
     */
    public final void refreshExportFragments() {
        for(Fragment f: getSupportFragmentManager().getFragments()) {
            if(f instanceof Refreshable) {
                ((Refreshable) f).refresh();
            }
        }
    }

    @Override
    public void openFileViewer(final DataExport exportFile) {

        final String exportPath = exportFile.file.getAbsolutePath();
        final ExportFileType exportType = exportFile.type;
        final Fragment showExportF = new ExportFileViewerFragment();
        final Bundle args = StringFormatter.bundleOf("file_path", exportPath);
        // The file type travels as its enum name, so the receiver can restore it with
        // ExportFileType.valueOf.
        args.putString("file_type", exportType.name());
        showExportF.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right, R.animator.slide_out_left, R.animator.slide_in_right)
                .replace(com.google.android.material.R.id.container, showExportF)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onExportTypeChanged(ExportFileType exportType) {
        // The shared state is updated first so that the refreshed fragments read the new type.
        exportState.type = exportType;
        refreshExportFragments();
    }
}
