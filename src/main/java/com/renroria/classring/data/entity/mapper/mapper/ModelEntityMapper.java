/*
 * Writes downloaded response bodies to disk and converts template-store entities into domain
 * beans. writeBodyToFile streams a successful Retrofit response into the given file in 4096-byte
 * chunks and returns that file's path, or an empty string when the response is absent or
 * unsuccessful, or the copy fails. toModelList copies the status fields and count, then rebuilds
 * each ModelsBean as a DataModelListBean. The two methods share no state.
 */
package com.renroria.classring.data.entity.mapper.mapper;

import android.util.Log;

import com.renroria.classring.data.entity.entity.programs.ModelEntity;
import com.renroria.classring.data.entity.entity.programs.ModelsBean;
import com.renroria.classring.domain.beans.programs.DataModelList;
import com.renroria.classring.domain.beans.programs.DataModelListBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ModelEntityMapper {

    public ModelEntityMapper() {

    }


    public String writeBodyToFile(Response<ResponseBody> response, File FilePath){
        String filepath = "";
        if(response != null && response.isSuccessful()){
            InputStream inputStream = response.body().byteStream();
            OutputStream outputStream = null;
            // The path is set before copying so that a successful copy returns it; the catch block
            // clears it again if any later step throws.
            filepath = FilePath.getPath();
            try {
                byte[] contents = new byte[4096];
                int read;
                // If opening the file throws, outputStream stays null and the inner try is never
                // entered. A failure inside write, flush or close also lands in the outer catch,
                // so the result is an empty string.
                outputStream = new FileOutputStream(FilePath);
                try {
                    while ((read = inputStream.read(contents)) != -1) {
                        outputStream.write(contents, 0, read);
                    }
                    outputStream.flush();
                } finally {
                    outputStream.close();
                }
            } catch (Exception e) {
                filepath = "";
                Log.e("modelentityMapper", "===e==" + e.getMessage());
                e.printStackTrace();
            } finally {
                // The input stream is closed on every path once obtained, apart from the output
                // stream, and a failure while closing is only printed.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return filepath;
    }

    /**
     * The template store as a domain bean; null for a null entity.
     */
    public DataModelList toModelList(ModelEntity modelEntity) {
        DataModelList list = null;
        if (modelEntity != null) {
            list = new DataModelList();
            list.errorCode = modelEntity.errorCode;
            list.result = modelEntity.result;
            list.msg = modelEntity.msg;
            list.count = modelEntity.getCount();
            list.models = new ArrayList<>();
            List<ModelsBean> models = modelEntity.getModels();
            // A null model list is treated as empty, so list.models is always a non-null list. For
            // example, getModels returning null gives the entity's count but zero models.
            for (ModelsBean bean : models == null ? new ArrayList<ModelsBean>() : models) {
                DataModelListBean model = new DataModelListBean();
                model.modelId = bean.getModelId();
                model.name = bean.getName();
                model.img = bean.getImg();
                model.price = bean.getPrice();
                model.ret = bean.getRet();
                model.isMark = bean.isIsMark();
                model.isBuy = bean.isIsBuy();
                model.pay = bean.getPay();
                list.models.add(model);
            }
        }
        return list;
    }
}
