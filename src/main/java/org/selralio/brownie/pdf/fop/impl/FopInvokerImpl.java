/*
 * Runs FOP by having XSLTInputHandler transform the XML with the stylesheet and feed the result to
 * a Driver that renders PDF into the given stream. When a config path is set, a user configuration
 * file is loaded through Options before each run.
 */
package org.selralio.brownie.pdf.fop.impl;

import java.io.File;
import java.io.OutputStream;

import org.apache.commons.lang.StringUtils;
import org.apache.fop.apps.Driver;
import org.apache.fop.apps.FOPException;
import org.apache.fop.apps.Options;
import org.apache.fop.apps.XSLTInputHandler;
import org.xml.sax.InputSource;

/**
 * FOPを実行クラス。
 */
public class FopInvokerImpl extends AbstractFopInvoker {
    private String config = null;

    public void execute(final InputSource requestXml, InputSource xslSource,
            OutputStream output) throws FOPException {

        XSLTInputHandler input = new XSLTInputHandler(requestXml, xslSource);

        // Called on every execute, so a set config file is read again for each rendering, before
        // the Driver is built.
        configureFop();
        Driver driver = new Driver();
        driver.setRenderer(Driver.RENDER_PDF);
        driver.setOutputStream(output);
        input.run(driver);
    }

    protected void configureFop() throws FOPException {
        // A null or empty path skips loading, so FOP keeps its own settings.
        if (StringUtils.isEmpty(getConfig())) {
            return;
        }
        File userConfigFile = new File(getConfig());
        new Options(userConfigFile);
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }
}
