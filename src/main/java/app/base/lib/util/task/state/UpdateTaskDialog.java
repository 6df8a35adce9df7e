package app.base.lib.util.task.state;

import android.app.Activity;

import com.basics.core.utils.helper.update.UpdateDialog;
import com.basics.core.utils.helper.update.UpdateInfo;

import app.task.state.TaskState;

/**
 * 设置页的版本更新提示框：版本信息以 TaskState 传入（title 下载地址，progress 最低适配版本号，
 * url 更新说明，retryCount 是否提醒），其余同 UpdateDialog。
 */
public class UpdateTaskDialog extends UpdateDialog {

    public UpdateTaskDialog(Activity activity, TaskState taskState, int type, Runnable onContinue) {
        super(activity, toInfo(taskState, type), type, onContinue);
    }

    private static UpdateInfo toInfo(TaskState taskState, int type) {
        UpdateInfo info = new UpdateInfo();
        info.downloadUrl = taskState.title;
        info.adapterCode = taskState.progress;
        info.description = taskState.url;
        info.sftx = taskState.retryCount;
        info.updateType = type;
        return info;
    }
}
