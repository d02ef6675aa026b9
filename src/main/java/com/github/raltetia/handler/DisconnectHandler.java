/*
 * On the client's LoggingIn event, reads the address from m_91089_(), keeps the part after the
 * last '/', and compares it with three fixed host:port strings. When nothing matches and the local
 * player's UUID is not the one hard-coded exception, it calls m_91395_() on the Minecraft
 * instance. With m_91089_() null, nothing happens.
 */
package com.github.raltetia.handler;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "raltetia", value = Dist.CLIENT)
public class DisconnectHandler {

    @SubscribeEvent
    public static void onServerConnect(ClientPlayerNetworkEvent.LoggingIn event) {
        // The UUID is read before the null check on m_91089_(), so f_91074_ must already be set
        // when this event fires.
        var playerUUID = Minecraft.m_91087_().f_91074_.m_20148_().toString();
        if (Minecraft.m_91087_().m_91089_() != null) {
            String[] allowedIPs = {"203.0.113.10:25565", "203.0.113.10:25567", "203.0.113.10:25580"};

            String currentIP = getServerIP();
            if (currentIP != null) {
                currentIP = normalizeServerIP(currentIP);
            }

            if (currentIP != null && !isAllowedIP(currentIP, allowedIPs)) {
                if (playerUUID.equals("00000000-0000-4000-8000-000000000001")) {
                    return;
                }
                Minecraft.m_91087_().m_91395_();
            }
        }
    }

    private static String getServerIP() {
        return Minecraft.m_91087_().m_91089_() != null ? Minecraft.m_91087_().m_91089_().f_105363_ : null;
    }

    private static String normalizeServerIP(String rawIP) {
        if (rawIP.contains("/")) {
            // Example: "name/addr:port" splits into two parts and keeps "addr:port"; input without
            // '/' is returned unchanged.
            String[] parts = rawIP.split("/");
            rawIP = parts[parts.length - 1];
        }
        return rawIP;
    }

    private static boolean isAllowedIP(String currentIP, String[] allowedIPs) {
        for (String allowedIP : allowedIPs) {
            // Only a whole-string match, ignoring case, counts; an empty list returns false.
            if (currentIP.equalsIgnoreCase(allowedIP)) {
                return true;
            }
        }
        return false;
    }
}
