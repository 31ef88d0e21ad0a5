/*
 * Describes where the native ad's five elements (main image, icon, title, description, download
 * button) sit in design units and converts them to screen pixels. After the design and screen
 * sizes and the elements are set, transformVertex gives every present element one shared scale
 * factor. Each element's position and size getters then return its design value times that factor,
 * cut to an int. Until transformVertex runs, an element's scale is 0, so all its getters return 0.
 */
package com.seltenix.advertisement.model;

public class NativeAdJson {
	
	/*设计宽度*/
    private double designWidth;
	/*设计高度*/
    private double designHeight;
    
    /**
     * Stored as double but set from ints, so the division in transformVertex is done in floating
     * point.
     */
    private double screenPixelWidth;
    private double screenPixelHeight;
    
    private NativeAdDetailJson media;  // 主图
    private NativeAdDetailJson icon;  // icon
    private NativeAdDetailJson textTitle;  // 标题
    private NativeAdDetailJson textDesc;  // 描述
    private NativeAdDetailJson download;  // 下载

	public double getDesignWidth() {
		return designWidth;
	}
	public void setDesignWidth(double designWidth) {
		this.designWidth = designWidth;
	}
	public double getDesignHeight() {
		return designHeight;
	}
	public void setDesignHeight(double designHeight) {
		this.designHeight = designHeight;
	}
	public NativeAdDetailJson getMedia() {
		return media;
	}
	public void setMedia(NativeAdDetailJson media) {
		this.media = media;
	}
	public NativeAdDetailJson getIcon() {
		return icon;
	}
	public void setIcon(NativeAdDetailJson icon) {
		this.icon = icon;
	}
	public NativeAdDetailJson getTextTitle() {
		return textTitle;
	}
	public void setTextTitle(NativeAdDetailJson textTitle) {
		this.textTitle = textTitle;
	}
	public NativeAdDetailJson getTextDesc() {
		return textDesc;
	}
	public void setTextDesc(NativeAdDetailJson textDesc) {
		this.textDesc = textDesc;
	}
	public NativeAdDetailJson getDownload() {
		return download;
	}
	public void setDownload(NativeAdDetailJson download) {
		this.download = download;
	}
	
	public void setScreenPixelWidth(int screenPixelWidth) {
		this.screenPixelWidth = screenPixelWidth;
	}
	public void setScreenPixelHeight(int screenPixelHeight) {
		this.screenPixelHeight = screenPixelHeight;
	}
	
	public double getScreenPixelWidth() {
		return screenPixelWidth;
	}
	public double getScreenPixelHeight() {
		return screenPixelHeight;
	}
	/**
	 * Compares short sides so portrait and landscape give the same factor: a 1080x1920 screen over
	 * a 360x640 design gives 1080/360 = 3. A design short side of 0 yields Infinity (or NaN if the
	 * screen's is also 0), which the getters cast to Integer.MAX_VALUE or 0.
	 */
	public void transformVertex() {
		double screenShort = Math.min(screenPixelHeight, screenPixelWidth);
		double designShort = Math.min(designHeight, designWidth);
		if(media!=null) {
			media.setScale(screenShort/designShort);
		}
		if(icon!=null) {
			icon.setScale(screenShort/designShort);
		}
		if(textTitle!=null) {
			textTitle.setScale(screenShort/designShort);
		}
		if(textDesc!=null) {
			textDesc.setScale(screenShort/designShort);
		}
		if(download!=null) {
			download.setScale(screenShort/designShort);
		}
	}
    
    
    /**
     * A non-static inner class, so each instance needs an enclosing NativeAdJson to be created.
     */
    public class NativeAdDetailJson{
        private double x;
        private double y;
        private double width;
        private double height;
        private double scale;
        
        private String color;// 前景色
        private String bgColor;// 背景色

		/**
		 * Truncates toward zero after scaling: x = 10.5 at scale 3 gives 31, not 32.
		 */
		public int getX() {
			return (int)(x*scale);
		}

		public void setX(double x) {
			this.x = x;
		}

		public int getY() {
			return (int)(y*scale);
		}
		public void setY(double y) {
			this.y = y;
		}
		public int getWidth() {
			return (int) (width*scale);
		}
		public void setWidth(double width) {
			this.width = width;
		}
		public int getHeight() {
			return (int) (height*scale);
		}
		public void setHeight(double height) {
			this.height = height;
		}
		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public void setScale(double scale) {
			this.scale = scale;
		}

		public String getBgColor() {
			return bgColor;
		}

		public void setBgColor(String bgColor) {
			this.bgColor = bgColor;
		}
    }

}
