/*
 * Fetches the module list from common/appmodule and shows each module as a checkbox row. Both the
 * success reply and the failure reply go to a fresh AppModulesCallback's handleResult, success
 * with code 200 and an empty message. A tap on a row's checkbox opens a restart confirmation whose
 * buttons call onConfirm or onCancel on a CallbackAdapter wrapping another AppModulesCallback.
 */
package com.chat.uikit.setting;

import android.os.Bundle;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.i_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;

import java.util.ArrayList;

import app.modules.AppModulesCallback;
import app.util.CallbackAdapter;
import base.BaseActivity;
import io.reactivex.rxjava3.core.Single;
import request.RequestResultListener;
import retrofit2.http.GET;
import user.WKBaseModelHolder;

/** The app's modules, on or off, as the server lists them; a toggle asks to restart the app. */
public class AppModulesActivity extends BaseActivity implements RequestResultListener {

    public final i_2 adapter = new ModuleAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_app_modules);
        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.checkbox);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // A new adapter is built on every tap, and the row's position is not passed to it.
            CallbackAdapter restart = new CallbackAdapter(new AppModulesCallback(this), 0);
            new AlertDialog.Builder(this).setMessage(R.string.restart_confirm)
                    .setPositiveButton(R.string.restart, (dialog, which) -> restart.onConfirm())
                    .setNegativeButton(R.string.cancel, (dialog, which) -> restart.onCancel()).show();
        });
        WKBaseModelHolder.model.request(WKBaseModel.createService(ModuleService.class).appModules(), this);
    }

    @Override
    public void onSuccess(Object result) {
        // The fixed code 200 and the empty message mark success; the body is the module list.
        new AppModulesCallback(this).handleResult(200, "", (ArrayList<?>) result);
    }

    @Override
    public void onFail(int code, String msg) {
        // On failure the list argument is null, and the server's code and message are passed
        // through.
        new AppModulesCallback(this).handleResult(code, msg, null);
    }

    public interface ModuleService {
        /**
         * A relative path, resolved by Retrofit against the base URL of the service that
         * createService builds.
         */
        @GET("common/appmodule")
        Single<ArrayList<AppModule>> appModules();
    }

    /** One module; status 1 = on. */
    public static class AppModule {
        public String sid;
        public String name;
        public int status;
    }

    static final class ModuleAdapter extends i_2 {
        ModuleAdapter() {
            super(R.layout.item_app_module);
        }

        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            AppModule module = (AppModule) item;
            holder.setText(R.id.nameTv, module.name);
            ((CheckBox) holder.getView(R.id.checkbox)).setChecked(module.status == 1);
        }
    }
}
