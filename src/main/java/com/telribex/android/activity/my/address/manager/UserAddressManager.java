/*
 * Builds a numbered plain-text listing of shipping addresses, and writes a given text to a .txt
 * file that it then offers through the system share chooser. saveCode turns the address beans into
 * text. saveAddress picks the target directory from the API level and the legacy-storage mode,
 * replaces any earlier file of the same name, writes the text and launches an ACTION_SEND chooser.
 * A single shared instance is reached through instance() and created lazily by the nested holder
 * class the first time it is accessed.
 */
package com.telribex.android.activity.my.address.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.telribex.android.Constants;
import com.telribex.android.bean.AddressBean;
import com.telribex.android.httplib.utils.StringUtils;
import com.telribex.android.util.FileTools;

import java.io.File;
import java.util.List;

import lib.beebird.util.file.DirMgr;
import lib.beebird.util.file.FileUtil;

public class UserAddressManager {
    private final static String TAG = "UserAddressManager";

    public static UserAddressManager instance() {
        return Instance.instance;
    }

    static class Instance{
        private static UserAddressManager instance = new UserAddressManager();
    }

    //拼接地址列表文本
    public String saveCode(List<AddressBean.DataBean> dataBeans) {
        String content = "";
        // A null or empty list returns "" with no header at all.
        if (dataBeans == null || dataBeans.size() <= 0) {
            return content;
        } else {
            for (int i = 0; i < dataBeans.size(); i++) {
                AddressBean.DataBean dataBean = dataBeans.get(i);
                // Numbering is 1-based and every entry ends with three newlines; two beans give
                // "(1)\n收件人：…\n联系电话：…\n联系地址：…\n\n\n(2)…".
                content += "(" + (i+1)+ ")"
                        +"\n收件人：" + dataBean.recipient+"\n"
                        +"联系电话：" + dataBean.recipientPhone+"\n"
                        +"联系地址：" + dataBean.address + "\n\n\n";
            }
        }
        return content;
    }

    //保存地址到文件并分享
    public void saveAddress(Context context, String addressInfo, String username, String randomNumber) {
        try {
            String filePath;
            //29以上且未开启 legacy模式时写入应用私有目录
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                boolean isLegacy =  Environment.isExternalStorageLegacy();
                if (isLegacy){
                    // The file name uses randomNumber only when username is empty, so one user's
                    // exports always share a single file name.
                    filePath = Constants.BASE_SAVE_PATH + File.separator + "收货地址_" + (StringUtils.isEmpty(username) ? randomNumber : username )+ ".txt";
                }else {
                    // The app's own file directory needs no legacy storage access, which scoped
                    // storage withholds on Q and later.
                    filePath = DirMgr.instance().fileDir() + File.separator + "收货地址_" + (StringUtils.isEmpty(username) ? randomNumber : username )+ ".txt";;
                }
            }else {
                filePath = Constants.BASE_SAVE_PATH + File.separator + "收货地址_" + (StringUtils.isEmpty(username) ? randomNumber : username )+ ".txt";;
            }
            File file = new File(filePath);
            // The name repeats for each export, so an earlier export is removed and the new text
            // does not mix with it.
            if (file.exists()) {
                file.delete();
            }
            FileUtil.string2File(addressInfo, filePath, true);
            Intent share_intent = new Intent();
            share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
            share_intent.setType("*/*");//设置分享内容的类型
            // The file goes out as EXTRA_STREAM through a URI from FileTools.getFileProvider
            // rather than a raw path.
            share_intent.putExtra(Intent.EXTRA_STREAM, FileTools.getFileProvider(context, file));
            context.startActivity(Intent.createChooser(share_intent, "分享"));
        } catch (Exception e) {
            // Any failure in writing or sharing is only printed, and the caller gets no signal.
            e.printStackTrace();
        }
    }

}
