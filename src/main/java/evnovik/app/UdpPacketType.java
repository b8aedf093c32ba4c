package evnovik.app;

/**
 * UDP packet kinds; the order of declaration gives each kind its ordinal.
 */
public enum UdpPacketType{
    UDPVoiceCELTAlpha,
    UDPPing,
    UDPVoiceSpeex,
    UDPVoiceCELTBeta,
    UDPVoiceOpus,
}
