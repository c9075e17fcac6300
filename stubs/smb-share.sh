#!/bin/bash
# Stand-in for the PC sharing drive E to which the Zeiss biometer exports (106), which can't be had here: Debian's
# samba, SMB1 enabled, guest share "e" holding export.csv (stubs/devices/zeiss-export.tsv in UTF-16). It listens on
# port 445 of every address (samba binds one address alone only if an interface carries it, and 127.0.0.x other than
# 127.0.0.1 is on none); start checks it on the address given. Installs samba when missing unless --no-install.
# Usage (root): stubs/smb-share.sh start|stop [address, default 127.0.0.1] [--no-install]
set -e
ACTION=$1
ADDR=${2:-127.0.0.1}
DIR=/tmp/smb-share-$ADDR
cd "$(dirname "$0")"
case "$ACTION" in
start)
    if ! command -v smbd >/dev/null 2>&1; then
        [ "$3" = "--no-install" ] && { echo "smbd is not installed" >&2; exit 3; }
        apt-get update && DEBIAN_FRONTEND=noninteractive apt-get install -y --no-install-recommends samba
    fi
    [ -f "$DIR/run/smbd.pid" ] && kill "$(cat "$DIR/run/smbd.pid")" 2>/dev/null || true
    mkdir -p "$DIR/e" "$DIR/run" "$DIR/lock" "$DIR/state" "$DIR/cache" "$DIR/private"
    iconv -f UTF-8 -t UTF-16 devices/zeiss-export.tsv > "$DIR/e/export.csv"
    cat > "$DIR/smb.conf" <<CONF
[global]
    server role = standalone server
    smb ports = 445
    disable netbios = yes
    server min protocol = NT1
    map to guest = Bad User
    pid directory = $DIR/run
    lock directory = $DIR/lock
    state directory = $DIR/state
    cache directory = $DIR/cache
    private dir = $DIR/private
    log file = $DIR/log
    load printers = no
    printcap name = /dev/null
    disable spoolss = yes
[e]
    path = $DIR/e
    guest ok = yes
    read only = yes
CONF
    smbd -D -s "$DIR/smb.conf"
    for i in 1 2 3 4 5 6 7 8 9 10; do
        (exec 3<>/dev/tcp/"$ADDR"/445) 2>/dev/null && { echo "share: smb://$ADDR/e/export.csv"; exit 0; }
        sleep 0.5
    done
    echo "smbd did not listen on $ADDR:445, see $DIR/log" >&2
    exit 1
    ;;
stop)
    [ -f "$DIR/run/smbd.pid" ] && kill "$(cat "$DIR/run/smbd.pid")" || true
    ;;
*)
    echo "usage: $0 start|stop [address] [--no-install]" >&2
    exit 2
    ;;
esac
