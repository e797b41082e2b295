/*
 * Places a web view, four top-row buttons and an image view by name, sizing each as a fraction of
 * the given width and height so the layout follows the screen size.
 */
package com.jalrenix.pocketscore.designerscripts;

public class LS_main{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// The web view fills the bottom 89% of the height below an 11% strip; with height 1000 it starts
// at 110 and is 890 tall.
views.get("webview1").vw.setWidth((int)((1) * width));
views.get("webview1").vw.setHeight((int)((0.89) * height));
views.get("webview1").vw.setLeft((int)(0));
views.get("webview1").vw.setTop((int)((0.11) * height));
// Buttons start 1% from the top and are 9% tall, so they end at 10%, inside the strip above the
// web view.
views.get("button1").vw.setWidth((int)((0.09) * width));
views.get("button1").vw.setHeight((int)((0.09) * height));
views.get("button1").vw.setLeft((int)((0.01) * width));
views.get("button1").vw.setTop((int)((0.01) * height));
views.get("button2").vw.setWidth((int)((0.09) * width));
views.get("button2").vw.setHeight((int)((0.09) * height));
views.get("button2").vw.setLeft((int)((0.11) * width));
views.get("button2").vw.setTop((int)((0.01) * height));
views.get("button3").vw.setWidth((int)((0.14) * width));
views.get("button3").vw.setHeight((int)((0.09) * height));
views.get("button3").vw.setLeft((int)((0.75) * width));
views.get("button3").vw.setTop((int)((0.01) * height));
views.get("button4").vw.setWidth((int)((0.09) * width));
views.get("button4").vw.setHeight((int)((0.09) * height));
views.get("button4").vw.setLeft((int)((0.9) * width));
views.get("button4").vw.setTop((int)((0.01) * height));
// The image view covers the whole area, overlapping every other view.
views.get("imageview1").vw.setWidth((int)((1) * width));
views.get("imageview1").vw.setHeight((int)((1) * height));
views.get("imageview1").vw.setLeft((int)(0));
views.get("imageview1").vw.setTop((int)(0));
}
}
