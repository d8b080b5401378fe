/*
 * Runnable that makes the border light engine it was built with draw, through the engine's static
 * draw method, each time it runs.
 */
package app.borderlight.ui;

import com.briterio.borderlight.JkinBorderlightService;

public class ServiceStartRunnable implements Runnable {


    private final JkinBorderlightService.BorderLightEngine service;

    public ServiceStartRunnable(JkinBorderlightService.BorderLightEngine service)
    {
        this.service = service;
    }

    @Override
    public void run() {

        JkinBorderlightService.BorderLightEngine.draw(service);
    }



}
