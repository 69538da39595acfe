/*
 * Shows one crash log as text. The path arrives as the "extra_file_path" extra, readFileText loads
 * the file, and full2HalfChange narrows full-width characters before the text goes into the
 * TextView. A missing file or a failed read yields empty or partial text rather than an error.
 */
package com.android.weighter.commonlib.exception.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.android.weighter.commonlib.R;
import com.android.weighter.commonlib.activity.BaseActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ExLogDetailActivity extends BaseActivity {

	private TextView contentView;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exlog_detail);
		contentView = (TextView) findViewById(R.id.tv_exlog_detail);

		String filePath = getIntent().getStringExtra("extra_file_path");
		contentView.setText(full2HalfChange(readFileText(filePath)));
	}

	// Converts full-width characters (and the ideographic space) to their half-width forms.
	private static String full2HalfChange(String text) {
		StringBuilder outStrBuilder = new StringBuilder();
		for (char c : text.toCharArray()) {
			if (c == 12288) {
				c = ' ';
			} else if (c > 65280 && c < 65375) {
				// The range 65281 to 65374 maps onto 33 to 126 by subtracting 65248; for example,
				// full-width A at 65313 becomes 65, plain A.
				c -= 65248;
			}
			outStrBuilder.append(c);
		}
		return outStrBuilder.toString();
	}

	private static String readFileText(String filePath) {
		StringBuffer sb = new StringBuffer();
		if (!fileExists(filePath)) {
			return sb.toString();
		}
		InputStream inStream = null;
		try {
			inStream = new FileInputStream(new File(filePath));
			BufferedReader bufferReader = new BufferedReader(new InputStreamReader(inStream));
			String line;
			while ((line = bufferReader.readLine()) != null) {
				// Every line, the last one included, gets a "\n", so CRLF endings become LF and
				// the text ends with a newline; the reader uses the platform default charset.
				sb.append(line).append("\n");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return sb.toString();
	}

	private static boolean fileExists(String filePath) {
		try {
			// A null path makes the File constructor throw NullPointerException, which is caught,
			// so the method reports false and the screen shows empty text.
			File file = new File(filePath);
			if (file.exists()) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

}
