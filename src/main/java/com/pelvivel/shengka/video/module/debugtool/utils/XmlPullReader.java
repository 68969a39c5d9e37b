/*
 * Walks an XML stream with Android's pull parser and forwards start-document, start-tag and
 * end-tag events to a listener. The end-tag callback can stop the walk early. onEndDocument fires
 * after the walk reaches the end of the document, but not when the listener stops it.
 */
package com.pelvivel.shengka.video.module.debugtool.utils;

import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * @ClassName XmlPullReader
 * @Description 基于XmlPullParser的xml读取器
 */
public class XmlPullReader {

    public final String TAG = "XmlPullReader";
    XmlPullParser parser;
    InputStream mInput;
    XmlReaderListener mReaderListener;

    public XmlPullReader(InputStream input, XmlReaderListener listener) {
        mInput = input;
        mReaderListener = listener;
        parser = Xml.newPullParser();
    }

    /**
     * Exceptions from setInput, next or the listener propagate to the caller. The stream is not
     * closed here.
     */
    public void getTargets() throws Throwable {
        // The input is read as UTF-8.
        parser.setInput(mInput, "UTF-8");
        int eventType = parser.getEventType();
        boolean breakLoop = false;

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    mReaderListener.onStartDocument();
                    break;
                case XmlPullParser.END_DOCUMENT:
                    mReaderListener.onEndDocument();
                    break;
                case XmlPullParser.START_TAG:
                    mReaderListener.onStartTag(parser);
                    break;
                case XmlPullParser.END_TAG:
                    breakLoop = mReaderListener.onEndTag(parser);
                    break;
            }

            // A true result from onEndTag ends the walk on that end tag. eventType stays END_TAG,
            // so the onEndDocument call below is skipped.
            if (breakLoop) {
                break;
            }
            //继续解析其它节点
            eventType = parser.next();
        }
        if (eventType == XmlPullParser.END_DOCUMENT) {
            mReaderListener.onEndDocument();
        }
    }


    public interface XmlReaderListener {

        void onStartDocument();

        void onEndDocument();

        boolean onEndTag(XmlPullParser parser);

        void onStartTag(XmlPullParser parser);

    }

}
