/*
 * Shows a protocol text chosen by the integer type extra: types 0 to 3 take a string resource,
 * while types 4 and 5 read a text file from assets and post-process it. The back button finishes
 * the activity.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.base.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class CommonProtocolActivity extends BaseActivity {
    /**
     * A missing extra defaults to REGISTER (0); an unknown value hits the default branch and
     * leaves title and content as the layout defines them.
     */
    public static final String TYPE = "type";
    public static final int REGISTER = 0;
    public static final int FIND_CAR = 1;
    public static final int GUARANTEE_BUSINESS = 2;
    public static final int CAR_SOURCE = 3;

    public static final int USER_PROTOCOL = 4;
    public static final int SECRET = 5;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;

    /**
     * Holds the selected type; in this class it is read only in onCreate.
     */
    public int mTypeProtocol;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_protocol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTypeProtocol = getIntent().getIntExtra(TYPE, 0);

        switch (mTypeProtocol) {
            case REGISTER:
                mTitle.setText("用户注册协议");
                mContent.setText(getString(R.string.register_protocol));
                break;
            case FIND_CAR:
                mTitle.setText("");
                mContent.setText(getString(R.string.find_car_protocol));
                break;
            case GUARANTEE_BUSINESS:
                mTitle.setText("");
                mContent.setText(getString(R.string.guarantee_business));
                break;
            case CAR_SOURCE:
                mTitle.setText("车源发布服务协议");
                mContent.setText(getString(R.string.car_source));
                break;
            case USER_PROTOCOL:
                mTitle.setText("用户服务协议");
                mContent.setText(readAssetText("user_protocol.txt", "").replace("", "\n"));
                break;
            case SECRET:
                mTitle.setText("");
                // secret.txt is decoded as UTF-8.
                mContent.setText(readAssetText("secret.txt", "UTF-8").replace("", "\n"));
                break;
            default:
                break;
        }


    }

    /**
     * Reads the asset line by line and appends the lines with no separator, so the file's own line
     * breaks are dropped. On any IOException, including UnsupportedEncodingException for an
     * unknown charset name, it logs the exception and returns null.
     */
    private String readAssetText(String path, String code) {
        BufferedReader bufReader = null;
        StringBuilder builder = new StringBuilder();
        try {
            bufReader = new BufferedReader(new InputStreamReader(CommonProtocolActivity.this.getAssets().open(path), code));
            String line = null;
            while ((line = bufReader.readLine()) != null) {
                builder.append(line);
            }
            bufReader.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return builder.toString();

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
