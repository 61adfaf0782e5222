/*
 * Drives the neighbor screen. It starts discovery, shows newly found neighbors, sends a type-5
 * create-link request to a chosen neighbor over UDP and reacts to the acknowledgement. While a
 * view is attached, the presenter listens to NeighborRegistry; connectNeighbor also makes it
 * listen to SenderManager. Found lists are posted through MainThreadRunner, and removals and UDP
 * messages are wrapped in Observables subscribed on the Android main thread. An accepted
 * acknowledgement connects through SenderManager and unregisters from both sources.
 */
package com.evsatix.player.share.presenters;

import android.support.annotation.NonNull;

import com.evsatix.fileshare.core.NeighborListener;
import com.evsatix.fileshare.core.NeighborRegistry;
import com.evsatix.fileshare.core.UdpReceiver;
import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.UDPSocketMessage;
import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.ProtocolDecoder;
import com.evsatix.fileshare.protocol.v2.ProtocolEncoder;
import com.evsatix.fileshare.protocol.v2.decode.AckCreateLinkPayloadDecode;
import com.evsatix.fileshare.protocol.v2.encode.CreateLinkPayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.SendMessage;
import com.evsatix.fileshare.sender.SenderManager;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.JsonCodec;
import com.evsatix.fileshare.util.NetSettings;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.share.contract.NeighborContract;
import com.evsatix.player.share.models.ShareServerModel;
import com.evsatix.player.share.models.core.ShareServerModelImpl;
import com.evsatix.player.share.views.NeighborView;

import java.net.DatagramPacket;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class NeighborPresenter2 extends BasePresenter2<NeighborView, ShareServerModel>
        implements NeighborListener, SenderManager.SenderListener, NeighborContract {

    private List<Neighbor> neighbors = new ArrayList<>( );

    /**
     * Makes concurrent onNeighborsFound calls filter against the view's list one at a time.
     */
    private Object lock = new Object();

    @Inject
    public NeighborPresenter2(ShareServerModelImpl shareServerModel){
        super(shareServerModel);
    }

    @Override
    public void attachView(@NonNull BaseView view) {
        super.attachView(view);
        // Registering after super.attachView means no neighbor callback can arrive before the base
        // attach step has run.
        NeighborRegistry.getInstance().addListener(NeighborPresenter2.this);
    }

    @Override
    public void detachView() {
        super.detachView();
        // SenderManager removal also covers the case where connectNeighbor registered the listener
        // but no accepted acknowledgement came back.
        SenderManager.getInstance().removeListener(this);
        NeighborRegistry.getInstance().removeListener(this);
    }

    @Override
    public void onUpdate() {

    }

    @Override
    public void onMessage(ProtocolDecoder decoder) {

    }

    @Override
    public void loadNeighbors() {

        // Discovery and announce run on a new thread, so they stay off the caller's thread. Each
        // call starts another thread.
        new Thread(new DiscoverRunnable(NeighborPresenter2.this)).start();
    }

    @Override
    public void connectNeighbor(Neighbor neighbor) {
        // The listener is added before the packet goes out, so a reply that comes back at once
        // still finds it registered.
        SenderManager.getInstance().addListener(NeighborPresenter2.this);
        String nologinName = ((PlayerApplication) AppContext.getContext()).getNologinName();
        int headImage = ((PlayerApplication) AppContext.getContext()).getHeadImage();

        // message type 5: create-link request
        Header header = new Header.HeaderBuilder().proVer(1).pid(
                AppContext.getPid()).msgType(5).build();

        CreateLinkPayloadEncode encoder = new CreateLinkPayloadEncode(headImage, nologinName);

        SendMessage sendMessage = new SendMessage.SenderMessageBuilder().header(header).body(encoder).build();

        ProtocolEncoder protocolEncoder = new ProtocolEncoder();

        // Header and payload are encoded into one byte array, which is sent as a single datagram
        // to the neighbor's address on the fixed NetSettings UDP port.
        byte[] bytes = protocolEncoder.protoclMessage(sendMessage).build();

        DatagramPacket datagramPacket = new DatagramPacket(bytes, bytes.length, neighbor.getInetAddress(),
                NetSettings.udpPort);
        UdpReceiver.getInstance().sendPacket(datagramPacket);
    }

    @Override
    public void onNeighborsFound(List<Neighbor> terminals) {
        synchronized (lock){
            // removeAll changes the caller's list, dropping neighbors the view already holds as
            // judged by equals. For example, found [A, B, C] with the view holding [B] posts [A,
            // C]. A list that ends up empty posts nothing.
            terminals.removeAll(((NeighborView)view).getNeighbors());
            if(!terminals.isEmpty()) {
                MainThreadRunner.getInstance().post(new NotifyNeighborsRunnable(this, terminals));
            }
        }
    }

    @Override
    public void onNeighborRemoved(final Neighbor neighbor) {
        // subscribeOn the main thread makes the view removal run there, whatever thread reported
        // the removal.
        Observable.create(new NeighborOnSubscribe(this, neighbor)).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    @Override
    public void onUdpMessage(UDPSocketMessage message) {
        // Every UDP message takes this path. handleCreateLinkAck ignores any message whose type is
        // not the create-link acknowledgement.
        Observable.create(CreateLinkOnSubscribe.create(this, message)).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Reads the header and JSON body of the message. For an acknowledgement from a pid the
     * registry knows, acceptance connects and unregisters this presenter, while refusal clears the
     * view's neighbor list.
     */
    final void handleCreateLinkAck(UDPSocketMessage message, Subscriber subscriber) {
        DatagramPacket datagramPacket = message.getDatagramPacket();
        ProtocolDecoder protocolDecoder = message.getProtocolDecoder();
        Header header = protocolDecoder.getReceiveMessage().getHeader();
        String jsonData = protocolDecoder.getReceiveMessage().getBody();
        // 32773 (0x8005): acknowledgement of message type 5
        if (header.getMsgType() == 32773) {

            AckCreateLinkPayloadDecode ackCreateLinkPayloadDecode =
                    JsonCodec.fromJson(jsonData, AckCreateLinkPayloadDecode.class);
            String pid = header.getPid();
            // An unknown pid (null here) leaves the acknowledgement ignored, with no view change.
            Neighbor neighbor = NeighborRegistry.getInstance().findByPid(pid);
            boolean accepte = ackCreateLinkPayloadDecode.isAccepte();
            if (neighbor != null) {
                if (accepte) {
                    // This connects first, then unregisters from both sources so later messages
                    // stop reaching this presenter, and finally updates the view.
                    SenderManager.getInstance().connectToNeighbor(neighbor);
                    SenderManager.getInstance().removeListener(NeighborPresenter2.this);
                    NeighborRegistry.getInstance().removeListener(this );
                    view.updateNeighbor(neighbor);
                } else {
                    MainThreadRunner.getInstance().post(new ShowNoNeighborRunnable(this));
                }
            }
        }

    }
}
